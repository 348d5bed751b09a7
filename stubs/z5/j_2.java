// Stand-in for a shrunk local store: persistence (a), target ids (m), target cache (i), documents, write batches, bundles and named queries.
package z5;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class j_2 {
    public final w0.Persistence a = new w0.Persistence();
    public final e2.IdCounterAndCharCombiner m = new e2.IdCounterAndCharCombiner();
    public final k_2 i = this.a.getTargetCache();
    public final HashMap<String, Map<String, Object>> documents = new HashMap<>();
    public final TreeMap<Integer, java.util.List<B5.Mutation>> batches = new TreeMap<>();
    public final HashMap<String, w5.NamedQuery> namedQueries = new HashMap<>();
    public final HashMap<String, w5.BundleMetadata> bundles = new HashMap<>();
    public int nextBatchId = 1;
}
