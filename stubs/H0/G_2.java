// Stand-in for a shrunk media event target: window index (a) and period id (b).
package H0;

public class G_2 {
    public final int a;
    public final B_2 b;

    public G_2(int a, B_2 b) {
        this.a = a;
        this.b = b;
    }
}
