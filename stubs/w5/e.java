// Stand-in for shrunk bundle metadata: id (a), create time (b), total documents (d) and bytes (e).
package w5;

public class e extends c_2 {
    public final long b;
    public final int d;
    public final long e;

    public e(String id, long b, int d, long e) {
        super(id, null);
        this.b = b;
        this.d = d;
        this.e = e;
    }
}
