// Stand-in for a shrunk personalization logger: its holder (a).
package S5;

public class i_2 {
    public final P2.Personalization a;

    public i_2(P2.Personalization a) {
        this.a = a;
    }
}
