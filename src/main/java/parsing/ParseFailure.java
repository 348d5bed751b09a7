/*
 * Checked IOException carrying a message and a cause. Instances come only from the static create
 * factory, since the constructor is private.
 */
package parsing;

import java.io.IOException;

// Input that could not be parsed.
public final class ParseFailure extends IOException {
    private ParseFailure(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParseFailure create(String message, Throwable cause) {
        return new ParseFailure(message, cause);
    }
}
