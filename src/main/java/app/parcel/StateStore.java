/*
 * Binds a Handler to one Looper so tasks can be posted to that thread, and checks that callers are
 * on it.
 */
package app.parcel;

import android.os.Handler;
import android.os.Looper;

public final class StateStore {
    public final Looper looper;
    public final Handler handler;

    public StateStore(Looper looper) {
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    /**
     * Handler.post queues the task for the looper's thread even when called from that thread; its
     * boolean result is dropped.
     */
    public void post(Runnable task) {
        this.handler.post(task);
    }

    public void enqueue(Runnable task) {
        post(task);
    }

    public void checkOnWorkerThread() {
        // Compared by identity; a thread with no looper gets null here and fails the check.
        if (Looper.myLooper() != this.looper) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void verify() {
        checkOnWorkerThread();
    }

    public void checkOnWorker() {
        checkOnWorkerThread();
    }
}
