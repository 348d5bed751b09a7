// Stand-in for a shrunk personalization logger: its holder (a).
package S5;

public class i_2 {
    public final P2.h_2 a;

    public i_2(P2.h_2 a) {
        this.a = a;
    }
}
