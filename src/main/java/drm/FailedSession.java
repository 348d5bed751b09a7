/*
 * Records a failed session as its scheme error plus an int code.
 */
package drm;

public final class FailedSession {
    public final SchemeError error;
    public final int errorCode;

    public FailedSession(SchemeError error, int errorCode) {
        this.error = error;
        this.errorCode = errorCode;
    }
}
