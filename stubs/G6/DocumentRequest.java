// Stand-in for a shrunk host document request: path, data, options, source and timestamp behaviour.
package G6;

import java.util.Map;

public class DocumentRequest {
    public final String path;
    public final Map<String, Object> data;
    public final DocumentOptions options;
    public final Object source;
    public final Object serverTimestampBehavior;

    public DocumentRequest(String path, Map<String, Object> data, DocumentOptions options, Object source, Object serverTimestampBehavior) {
        this.path = path;
        this.data = data;
        this.options = options;
        this.source = source;
        this.serverTimestampBehavior = serverTimestampBehavior;
    }
}
