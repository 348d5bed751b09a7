package app.dispatch2;

// The server refused the requested (non-TCP) transport.
public final class TransportException extends RtspException {
    public TransportException(String message) {
        super(message);
    }
}
