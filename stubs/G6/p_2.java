// Stand-in for shrunk host set options: merge (a) and merge fields (b).
package G6;

import java.util.List;

public class p_2 {
    public final Boolean a;
    public final List<Object> b;

    public p_2(Boolean a, List<Object> b) {
        this.a = a;
        this.b = b;
    }
}
