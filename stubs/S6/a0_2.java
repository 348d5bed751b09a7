// Stand-in for a shrunk compat web-view client that forwards to the host API (a).
package S6;

public class a0_2 {
    public final d0_2 a;

    public a0_2(d0_2 a) {
        this.a = a;
    }
}
