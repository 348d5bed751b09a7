// Stand-in for a shrunk bundle element: a document name with its fields.
package w5;

import java.util.Map;

public class BundleElement {
    public final String name;
    public final Map<String, Object> fields;

    public BundleElement(String name, Map<String, Object> fields) {
        this.name = name;
        this.fields = fields;
    }
}
