// Stand-in for a shrunk bundled query: the target (a) and limit type (b).
package w5;

public class h_2 {
    public final x5.C_2 a;
    public final int b;

    public h_2(x5.C_2 a, int b) {
        this.a = a;
        this.b = b;
    }
}
