// Stand-in for a shrunk query target: filters (b), order by (c), path (d), collection group (e_2), limit (f), bounds (g, h).
package x5;

import java.util.List;

public class C_2 {
    public final List<Object> b;
    public final List<Object> c;
    public final A5.ResourcePath d;
    public final String e_2;
    public final long f;
    public final c_2 g;
    public final c_2 h;

    public C_2(A5.ResourcePath d, String e_2, List<Object> b, List<Object> c, long f, c_2 g, c_2 h) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e_2 = e_2;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
