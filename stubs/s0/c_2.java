// Stand-in for a shrunk analytics collector: its player (C) and period queue tracker (d).
package s0;

public class c_2 {
    public final B.Player C;
    public final D5.K_2 d;

    public c_2(B.Player C, D5.K_2 d) {
        this.C = C;
        this.d = d;
    }
}
