// Stand-in for a shrunk named query: its name (a) and bundled query (b).
package w5;

public class i_2 {
    public final String a;
    public final h_2 b;

    public i_2(String a, h_2 b) {
        this.a = a;
        this.b = b;
    }
}
