// Stand-in for a shrunk host document request: path (a), data (b), options (c), source (d), timestamp behaviour (e).
package G6;

import java.util.Map;

public class j_2 {
    public final String a;
    public final Map<String, Object> b;
    public final p_2 c;
    public final Object d;
    public final Object e;

    public j_2(String a, Map<String, Object> b, p_2 c, Object d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
