// Stand-in for shrunk bundle-load progress: documents (a of b), bytes (c of d), error (e) and state (f: 2 running, 3 success).
package u5;

public class N_2 {
    public final int a;
    public final int b;
    public final long c;
    public final long d;
    public final Exception e;
    public final int f;

    public N_2(int a, int b, long c, long d, Exception e, int f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
