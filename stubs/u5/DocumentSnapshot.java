// Stand-in for a shrunk document snapshot: path and data (null when missing).
package u5;

import java.util.Map;

public class DocumentSnapshot {
    public final String path;
    public final Map<String, Object> data;

    public DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }
}
