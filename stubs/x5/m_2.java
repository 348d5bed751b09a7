// Stand-in for a shrunk local-store job; kind 4 saves a bundle's metadata.
package x5;

public class m_2 implements Runnable {
    public final int a;
    public final z5.j_2 b;
    public final Object c;

    public m_2(int a, z5.j_2 b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (this.a != 4) {
            throw new IllegalStateException("Unknown job kind " + this.a);
        }
        w5.BundleMetadata bundle = (w5.BundleMetadata) this.c;
        this.b.bundles.put(bundle.name, bundle);
    }
}
