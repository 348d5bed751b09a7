package app.tasks;

// Counts down the tasks a when-all waits for; finish() or fail() ends it once.
public final class WhenAllCounter {

    public final Object lock = new Object();
    public long remaining;
    public boolean done;
    public Exception failure;

    public WhenAllCounter(long remaining) {
        this.remaining = remaining;
    }

    public void finish() {
        this.done = true;
    }

    public void fail(Exception e) {
        this.failure = e;
        this.done = true;
    }
}
