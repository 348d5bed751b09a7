package app.timers;

import app.util.TimerId;
import app.util.WorkerQueue;
import java.util.concurrent.ScheduledFuture;

// A task scheduled on a WorkerQueue; it runs at most once and can be cancelled until then.
public final class DelayedTask {

    public final WorkerQueue queue;
    public final TimerId timerId;
    public final Runnable action;
    public volatile ScheduledFuture<?> future;

    public DelayedTask(WorkerQueue queue, TimerId timerId, Runnable action) {
        this.queue = queue;
        this.timerId = timerId;
        this.action = action;
    }

    public void markDone() {
        this.future = null;
    }

    public void cancel() {
        ScheduledFuture<?> pending = this.future;
        if (pending != null) {
            pending.cancel(false);
            markDone();
        }
    }
}
