// Stand-in for a shrunk document snapshot: path (a) and fields (b, null when missing).
package u5;

import java.util.Map;

public class o_2 {
    public final String a;
    public final Map<String, Object> b;

    public o_2(String a, Map<String, Object> b) {
        this.a = a;
        this.b = b;
    }
}
