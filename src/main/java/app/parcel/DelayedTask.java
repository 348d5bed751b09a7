package app.parcel;

// A task posted on the worker after a delay; cancel() takes it back.
public final class DelayedTask {

    public final StateStore queue;
    public final Runnable action;
    public boolean scheduled;

    public DelayedTask(StateStore queue, Runnable action) {
        this.queue = queue;
        this.action = action;
    }

    public void schedule(long delayMs) {
        this.scheduled = this.queue.handler.postDelayed(this.action, delayMs);
    }

    public void cancel() {
        this.queue.handler.removeCallbacks(this.action);
        this.scheduled = false;
    }
}
