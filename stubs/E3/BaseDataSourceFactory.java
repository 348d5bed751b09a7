// Stand-in for a shrunk base data-source factory: each a() gives a new source of the factory's kind.
package E3;

import p0.g;
import p0.h_2;

public class BaseDataSourceFactory implements g, h_2 {
    public final int kind;

    public BaseDataSourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public h_2 a() {
        return new BaseDataSourceFactory(this.kind);
    }
}
