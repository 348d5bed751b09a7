// Stand-in for a shrunk local write result: batch id and changed documents.
package z5;

import java.util.Map;

public class LocalWriteResult {
    public final int batchId;
    public final Map<String, Map<String, Object>> changes;

    public LocalWriteResult(int batchId, Map<String, Map<String, Object>> changes) {
        this.batchId = batchId;
        this.changes = changes;
    }
}
