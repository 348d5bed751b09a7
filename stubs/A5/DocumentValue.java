// Stand-in for a shrunk document value: its fields (fields).
package A5;

import java.util.HashMap;
import java.util.Map;

public class DocumentValue {
    public final Map<String, Object> fields;

    public DocumentValue(Map<String, Object> fields) {
        this.fields = new HashMap<>(fields);
    }
}
