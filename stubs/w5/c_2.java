// Stand-in for a shrunk bundle element: a document name (a) with its fields (b).
package w5;

import java.util.Map;

public class c_2 {
    public final String a;
    public final Map<String, Object> b;

    public c_2(String a, Map<String, Object> b) {
        this.a = a;
        this.b = b;
    }
}
