package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Ties the local and remote stores; waiters for pending writes are kept by batch id. */
public final class SyncCoordinator {

    public final RemoteStore remoteStore = new RemoteStore();
    public final LocalStore localStore = new LocalStore();
    public final Map<Integer, List<TaskCompletionSource<Void>>> pendingWriteCallbacks = new HashMap<>();
}
