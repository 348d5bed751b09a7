package transport;

// The thread a channel's state may be touched from.
public final class SyncContext {

    public volatile Thread thread;

    public void verify() {
        if (Thread.currentThread() != this.thread) {
            throw new IllegalStateException("Not called from the SynchronizationContext");
        }
    }
}
