// Stand-in for shrunk parsed update data: value (a), field mask (b), transforms (c).
package x5;

import java.util.List;

public class F_2 {
    public final A5.DocumentValue a;
    public final B5.FieldMask b;
    public final List<Object> c;

    public F_2(A5.DocumentValue a, B5.FieldMask b, List<Object> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
