/*
 * Serializes work on one executor thread and lets callers assert that they are on it. Delayed
 * actions are wrapped in a DelayedTask whose run goes through a DispatchRunnable while holding the
 * task's lock.
 */
package app.util;

import app.dispatch.DispatchRunnable;
import app.timers.DelayedTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// A serial queue: one worker thread runs everything enqueued, delayed tasks included.
public final class WorkerQueue {

    public final ScheduledThreadPoolExecutor executor;
    /**
     * Set by the thread factory; volatile so callers on other threads see the new worker.
     */
    public volatile Thread thread;

    public WorkerQueue() {
        this.executor = new ScheduledThreadPoolExecutor(1, runnable -> {
            Thread t = new Thread(runnable, "WorkerQueue");
            // A daemon thread, so a pending delayed task does not keep the JVM from exiting.
            t.setDaemon(true);
            this.thread = t;
            return t;
        });
    }

    public void verifyIsCurrentThread() {
        // Until the executor creates its thread on the first submission, thread is null and this
        // throws for every caller.
        if (Thread.currentThread() != this.thread) {
            throw new IllegalStateException("Not on the worker queue's thread: " + Thread.currentThread().getName());
        }
    }

    public DelayedTask enqueueAfterDelay(TimerId timerId, long delayMs, Runnable action) {
        DelayedTask task = new DelayedTask(this, timerId, action);
        // The run takes the task's lock, so it waits until future is set.
        synchronized (task) {
            task.future = this.executor.schedule(() -> {
                synchronized (task) {
                    new DispatchRunnable(task, 6).run();
                }
            }, delayMs, TimeUnit.MILLISECONDS);
        }
        return task;
    }
}
