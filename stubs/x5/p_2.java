// Stand-in for a shrunk database client: its sync engine (i) and local store (g).
package x5;

public class p_2 {
    public final z5.j_2 g;
    public final B_2 i;

    public p_2(z5.j_2 g) {
        this.g = g;
        this.i = new B_2(g);
    }
}
