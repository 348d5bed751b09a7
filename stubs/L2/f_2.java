// Stand-in for a shrunk analytics collector of the second player: its player (C) and period queue tracker (d).
package L2;

public class f_2 {
    public final B.Player C;
    public final D5.K_2 d;

    public f_2(B.Player C, D5.K_2 d) {
        this.C = C;
        this.d = d;
    }
}
