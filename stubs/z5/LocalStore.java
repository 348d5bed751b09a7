// Stand-in for a shrunk local store: persistence, target id generator, target cache, documents, write batches, bundles and named queries.
package z5;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class LocalStore {
    public final w0.Persistence persistence = new w0.Persistence();
    public final e2.IdCounterAndCharCombiner targetIdGenerator = new e2.IdCounterAndCharCombiner();
    public final TargetCache targetCache = this.persistence.getTargetCache();
    public final HashMap<String, Map<String, Object>> documents = new HashMap<>();
    public final TreeMap<Integer, java.util.List<B5.Mutation>> batches = new TreeMap<>();
    public final HashMap<String, w5.NamedQuery> namedQueries = new HashMap<>();
    public final HashMap<String, w5.BundleMetadata> bundles = new HashMap<>();
    public int nextBatchId = 1;
}
