/*
 * Immutable session id paired with its timeout in milliseconds.
 */
package app.dispatch2;

public final class SessionHeader {
    public final String id;
    public final long timeoutMs;

    public SessionHeader(String id, long timeoutMs) {
        this.id = id;
        this.timeoutMs = timeoutMs;
    }
}
