// Stand-in for shrunk parsed update data: value (a), field mask (b), transforms (c).
package x5;

import java.util.List;

public class F_2 {
    public final A5.m_2 a;
    public final B5.f_2 b;
    public final List<Object> c;

    public F_2(A5.m_2 a, B5.f_2 b, List<Object> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
