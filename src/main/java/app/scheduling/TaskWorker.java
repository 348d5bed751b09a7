package app.scheduling;

// A worker that waits on its lock until woken.
public final class TaskWorker {

    public final Object lock = new Object();
    public boolean awake;

    public void wake() {
        synchronized (this.lock) {
            this.awake = true;
            this.lock.notifyAll();
        }
    }
}
