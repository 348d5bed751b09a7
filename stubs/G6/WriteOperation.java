// Stand-in for a shrunk host batch write: kind, path, data and options.
package G6;

import java.util.Map;

public class WriteOperation {
    public final int kind;
    public final String path;
    public final Map<String, Object> data;
    public final DocumentOptions options;

    public WriteOperation(int kind, String path, Map<String, Object> data, DocumentOptions options) {
        this.kind = kind;
        this.path = path;
        this.data = data;
        this.options = options;
    }
}
