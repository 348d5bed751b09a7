/*
 * Thread-safe, non-blocking FIFO of Runnables that also carries the Scheduler given at
 * construction.
 */
package queue;

import dispatch.Scheduler;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskQueue extends ConcurrentLinkedQueue<Runnable> {
    public final Scheduler scheduler;

    public TaskQueue(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
