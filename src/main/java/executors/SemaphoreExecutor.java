/*
 * Passes each command to the delegate wrapped in a DispatchTask after taking a semaphore permit,
 * so the caller waits when none are free.
 */
package executors;

import app.dispatch2.DispatchTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

// Runs commands on a delegate, at most `permits` at once.
public final class SemaphoreExecutor implements Executor {
    public final Semaphore semaphore;
    private final Executor delegate;

    public SemaphoreExecutor(Executor delegate, int permits) {
        this.delegate = delegate;
        this.semaphore = new Semaphore(permits);
    }

    @Override
    public void execute(Runnable command) {
        // Blocks the calling thread until a permit is free and ignores interrupts while waiting;
        // with zero permits available, execute does not return.
        this.semaphore.acquireUninterruptibly();
        this.delegate.execute(new DispatchTask(10, this, command));
    }
}
