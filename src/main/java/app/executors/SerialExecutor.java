/*
 * Runs submitted tasks on the backing executor one at a time, in submission order. Each task is
 * wrapped so that when it ends, even by throwing, the next queued task starts.
 */
package app.executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs submitted tasks one at a time, in order, on the backing executor.
public final class SerialExecutor {

    public final Executor backing;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public SerialExecutor(Executor backing) {
        this.backing = backing;
    }

    public synchronized void submit(Runnable task) {
        this.tasks.add(() -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        // Starts the chain only when idle; otherwise the running task's finally picks this one up.
        if (this.active == null) {
            scheduleNext();
        }
    }

    synchronized void scheduleNext() {
        this.active = this.tasks.poll();
        if (this.active != null) {
            this.backing.execute(this.active);
        }
    }
}
