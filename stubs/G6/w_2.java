// Stand-in for a shrunk host batch write: kind (a), path (b), data (c), options (d).
package G6;

import java.util.Map;

public class w_2 {
    public final int a;
    public final String b;
    public final Map<String, Object> c;
    public final p_2 d;

    public w_2(int a, String b, Map<String, Object> c, p_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
