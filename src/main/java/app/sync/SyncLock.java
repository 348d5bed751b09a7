/*
 * A mutex that is not reentrant, built on a one-permit Semaphore, with an owner token recorded so
 * unlock can check it.
 */
package app.sync;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A mutex with an owner token: one holder at a time, released by unlock. */
public class SyncLock {

    static final Object NO_OWNER = new Object();

    public static final AtomicReferenceFieldUpdater<SyncLock, Object> ownerUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SyncLock.class, Object.class, "owner");

    public volatile Object owner = NO_OWNER;
    private final Semaphore permit = new Semaphore(1);

    /**
     * Never blocks; it returns false at once while the permit is held, even if the holder passed
     * this same owner.
     */
    public boolean tryLock(Object owner) {
        if (!this.permit.tryAcquire()) {
            return false;
        }
        this.owner = owner;
        return true;
    }

    public void unlock(Object owner) {
        Object current = this.owner;
        if (current == NO_OWNER) {
            throw new IllegalStateException("Lock is not held");
        }
        // A null owner skips the identity check, so unlock(null) releases the lock whoever holds
        // it.
        if (owner != null && current != owner) {
            throw new IllegalStateException("Lock is held by " + current + ", not by " + owner);
        }
        // The owner is reset before the permit is released; in the other order a new holder could
        // set its token and then have it wiped.
        this.owner = NO_OWNER;
        this.permit.release();
    }
}
