/*
 * Wraps one Runnable as a queued job, fixed at construction.
 */
package app.jobs;

public final class QueuedTask {

    public final Runnable action;

    public QueuedTask(Runnable action) {
        this.action = action;
    }
}
