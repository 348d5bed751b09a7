// Stand-in for a shrunk player owner: its analytics collector (c).
package r0;

public class B_2 {
    public final s0.c_2 c;

    public B_2(s0.c_2 c) {
        this.c = c;
    }
}
