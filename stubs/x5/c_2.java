// Stand-in for a shrunk query bound: position values (a), inclusive (b).
package x5;

import java.util.List;

public class c_2 {
    public final List<Object> a;
    public final boolean b;

    public c_2(List<Object> a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
