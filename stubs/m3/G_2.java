// Stand-in for a shrunk media event target of the second player: window index (a) and period id (b).
package m3;

public class G_2 {
    public final int a;
    public final C_2 b;

    public G_2(int a, C_2 b) {
        this.a = a;
        this.b = b;
    }
}
