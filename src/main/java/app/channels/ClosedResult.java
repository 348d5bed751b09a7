package app.channels;

// A receive that failed because the channel is closed.
public final class ClosedResult extends FailedResult {

    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }
}
