/*
 * Mutable holder for one Runnable that can be replaced after construction.
 */
package app.activity;

public final class PendingRunnable {

    public Runnable pending;

    public PendingRunnable(Runnable pending) {
        this.pending = pending;
    }
}
