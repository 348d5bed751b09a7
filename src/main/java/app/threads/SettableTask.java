/*
 * One-shot result holder: complete and fail share the object's monitor, so only the first of them
 * to run takes effect.
 */
package app.threads;

import app.resolvable.ResultFuture;

/** A future completed once, with a value or a failure. */
public final class SettableTask implements ResultFuture {

    public boolean done;
    public Object value;
    public Throwable failure;

    @Override
    public synchronized boolean complete(Object value) {
        // Later calls return false and leave the stored value or failure unchanged.
        if (this.done) {
            return false;
        }
        this.done = true;
        this.value = value;
        // Wakes every thread waiting on this object's monitor.
        notifyAll();
        return true;
    }

    @Override
    public synchronized boolean fail(Throwable failure) {
        if (this.done) {
            return false;
        }
        this.done = true;
        this.failure = failure;
        notifyAll();
        return true;
    }
}
