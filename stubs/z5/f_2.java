// Stand-in for a shrunk local write result: batch id (a) and changed documents (b).
package z5;

import java.util.Map;

public class f_2 {
    public final int a;
    public final Map<String, Map<String, Object>> b;

    public f_2(int a, Map<String, Map<String, Object>> b) {
        this.a = a;
        this.b = b;
    }
}
