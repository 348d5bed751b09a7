package app.channels;

// Told once, with the cause, when a channel is closed.
public final class CloseListener {

    public boolean called;
    public Throwable cause;

    public void invoke(Throwable cause) {
        this.called = true;
        this.cause = cause;
    }
}
