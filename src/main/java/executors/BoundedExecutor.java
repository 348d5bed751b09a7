/*
 * Passes each accepted command to the delegate wrapped in a DispatchTask, but only when the
 * semaphore grants a permit at once.
 */
package executors;

import app.dispatch2.DispatchTask;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

// Runs commands on a delegate; refuses a command when `permits` are already running.
public final class BoundedExecutor implements Executor {
    public final Semaphore semaphore;
    private final Executor delegate;

    public BoundedExecutor(Executor delegate, int permits) {
        this.delegate = delegate;
        this.semaphore = new Semaphore(permits);
    }

    @Override
    public void execute(Runnable command) {
        // tryAcquire never blocks; with no permit free, the caller gets RejectedExecutionException
        // and the command never reaches the delegate. Example: with 2 permits both held, a third
        // call throws.
        if (!this.semaphore.tryAcquire()) {
            throw new RejectedExecutionException("Executor is full");
        }
        this.delegate.execute(new DispatchTask(12, this, command));
    }
}
