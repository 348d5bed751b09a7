/*
 * Constructs its remote side once: both streams share one WorkerQueue, while each gets a Backoff
 * object of its own.
 */
package app.core;

import app.remote.Backoff;
import app.remote.OnlineStateTracker;
import app.util.WorkerQueue;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import remote.InboundStream;
import remote.OutboundStream;
import remote.RemoteStore;

/** Ties the local and remote stores; waiters for pending writes are kept by batch id. */
public final class SyncCoordinator {

    public final RemoteStore remoteStore;
    public final LocalStore localStore = new LocalStore();
    /**
     * Batch id to the completion sources of callers waiting on that write; a list, since several
     * callers can wait on one batch.
     */
    public final Map<Integer, List<TaskCompletionSource<Void>>> pendingWriteCallbacks = new HashMap<>();

    public SyncCoordinator() {
        WorkerQueue queue = new WorkerQueue();
        // The two Backoff instances take the same arguments, but the streams share no Backoff
        // object.
        this.remoteStore = new RemoteStore(new OnlineStateTracker(), new OutboundStream(queue, new Backoff(1000L, 60000L)), new InboundStream(queue, new Backoff(1000L, 60000L)));
    }
}
