// Stand-in for shrunk target data: target (a), id (b), sequence number (c), purpose (d).
package z5;

public class P_2 {
    public final x5.C_2 a;
    public final int b;
    public final long c;
    public final w_2 d;

    public P_2(x5.C_2 a, int b, long c, w_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
