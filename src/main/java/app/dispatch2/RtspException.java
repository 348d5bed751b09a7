/*
 * Checked exception built from either a message or a cause.
 */
package app.dispatch2;

public class RtspException extends Exception {
    public RtspException(String message) {
        super(message);
    }

    public RtspException(Throwable cause) {
        super(cause);
    }
}
