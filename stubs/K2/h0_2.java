// Stand-in for a shrunk player owner of the second kind: its analytics collector (c).
package K2;

public class h0_2 {
    public final L2.f_2 c;

    public h0_2(L2.f_2 c) {
        this.c = c;
    }
}
