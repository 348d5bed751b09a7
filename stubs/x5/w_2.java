// Stand-in for a shrunk query: path, collection group, order by, filters, limit, limit type, bounds.
package x5;

import java.util.Collections;
import java.util.List;

public class w_2 {
    public static final List<Object> l = Collections.emptyList();

    public final A5.ResourcePath a;
    public final String b;
    public final List<Object> c;
    public final List<Object> d;
    public final long e;
    public final int f;
    public final c_2 g;
    public final c_2 h;

    public w_2(A5.ResourcePath a, String b, List<Object> c, List<Object> d, long e, int f, c_2 g, c_2 h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
