// Stand-in for a shrunk web-view client that forwards to the host API (b).
package S6;

public class Y_2 {
    public final d0_2 b;

    public Y_2(d0_2 b) {
        this.b = b;
    }
}
