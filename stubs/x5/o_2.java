// Stand-in for a shrunk local-write job: files the mutations as a new batch and applies them to the local documents.
package x5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class o_2 implements Supplier<z5.f_2> {
    public final z5.j_2 a;
    public final Set<A5.DocumentKey> b;
    public final List<B5.Mutation> c;
    public final a5.Timestamp d;

    public o_2(z5.j_2 a, Set<A5.DocumentKey> b, List<B5.Mutation> c, a5.Timestamp d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public z5.f_2 get() {
        HashMap<String, Map<String, Object>> next = new HashMap<>(this.a.documents);
        for (B5.Mutation mutation : this.c) {
            mutation.apply(next);
        }
        this.a.documents.clear();
        this.a.documents.putAll(next);
        int batchId = this.a.nextBatchId++;
        this.a.batches.put(batchId, this.c);
        HashMap<String, Map<String, Object>> changes = new HashMap<>();
        for (A5.DocumentKey key : this.b) {
            changes.put(key.path, next.get(key.path));
        }
        return new z5.f_2(batchId, changes);
    }
}
