// Stand-in for a shrunk local-store query job: kind 2 finds a named query, kind 5 tells whether a same-or-newer bundle is saved.
package x5;

import java.util.function.Supplier;

public class E_2 implements Supplier<Object> {
    public final int a;
    public final z5.j_2 b;
    public final Object c;

    public E_2(int a, z5.j_2 b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object get() {
        switch (this.a) {
            case 2:
                return this.b.namedQueries.get((String) this.c);
            case 5:
                w5.BundleMetadata bundle = (w5.BundleMetadata) this.c;
                w5.BundleMetadata saved = this.b.bundles.get(bundle.name);
                return saved != null && saved.createTime >= bundle.createTime;
            default:
                throw new IllegalStateException("Unknown job kind " + this.a);
        }
    }
}
