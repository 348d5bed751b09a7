// Stand-in for a shrunk base data-source factory: each a() gives a new source of the factory's kind.
package E3;

import p0.g;
import p0.h_2;

public class v_2 implements g, h_2 {
    public final int kind;

    public v_2(int kind) {
        this.kind = kind;
    }

    @Override
    public h_2 a() {
        return new v_2(this.kind);
    }
}
