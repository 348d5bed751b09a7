// Stand-in for a shrunk sync engine: local store, remote store, write callbacks per user (mutationUserCallbacks, currentUser) and the changes it emitted.
package x5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncEngine {
    public final z5.LocalStore localStore;
    public final RemoteStore remoteStore;
    public final HashMap<Object, Map<Integer, Object>> mutationUserCallbacks = new HashMap<>();
    public Object currentUser = "anonymous";
    public u5.EventListener callback;
    public final List<Map<String, Map<String, Object>>> emitted = new ArrayList<>();

    public SyncEngine(z5.LocalStore localStore) {
        this.localStore = localStore;
        this.remoteStore = new RemoteStore(localStore);
    }

    public void assertCallback(String method) {
        if (this.callback == null) {
            throw new IllegalStateException("Trying to call " + method + " before setting callback");
        }
    }

    public void emitNewSnapshots(Map<String, Map<String, Object>> changes, Object remoteEvent) {
        this.emitted.add(changes);
        // Firestore computes per-query view snapshots from the changes; this stub passes the raw
        // change map instead.
        this.callback.onEvent(changes, null);
    }
}
