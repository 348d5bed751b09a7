// Stand-in for a shrunk local-write job: files the mutations as a new batch and applies them to the local documents.
package x5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class LocalWriteJob implements Supplier<z5.LocalWriteResult> {
    public final z5.LocalStore localStore;
    public final Set<A5.DocumentKey> keys;
    public final List<B5.Mutation> mutations;
    public final a5.Timestamp localWriteTime;

    public LocalWriteJob(z5.LocalStore localStore, Set<A5.DocumentKey> keys, List<B5.Mutation> mutations, a5.Timestamp localWriteTime) {
        this.localStore = localStore;
        this.keys = keys;
        this.mutations = mutations;
        this.localWriteTime = localWriteTime;
    }

    @Override
    public z5.LocalWriteResult get() {
        HashMap<String, Map<String, Object>> next = new HashMap<>(this.localStore.documents);
        for (B5.Mutation mutation : this.mutations) {
            mutation.apply(next);
        }
        // Firestore keeps local writes as queued batches with overlays and leaves remote documents
        // unchanged until acknowledged; this stub overwrites the documents map.
        this.localStore.documents.clear();
        this.localStore.documents.putAll(next);
        int batchId = this.localStore.nextBatchId++;
        this.localStore.batches.put(batchId, this.mutations);
        HashMap<String, Map<String, Object>> changes = new HashMap<>();
        for (A5.DocumentKey key : this.keys) {
            changes.put(key.path, next.get(key.path));
        }
        return new z5.LocalWriteResult(batchId, changes);
    }
}
