/*
 * Checked exception that only wraps an underlying cause.
 */
package ads.util;

public final class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
