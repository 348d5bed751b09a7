package app.parcel;

import android.os.Handler;
import android.os.Looper;

// The measurement worker: runs enqueued tasks in order on its looper's thread.
public final class WorkerQueue {

    public final Looper looper;
    public final Handler handler;

    public WorkerQueue(Looper looper) {
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    public void enqueue(Runnable task) {
        this.handler.post(task);
    }

    public void checkOnWorker() {
        if (Looper.myLooper() != this.looper) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
