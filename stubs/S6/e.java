// Stand-in for a shrunk reply callback of a web-view client message (kind a).
package S6;

public class e {
    public final int a;

    public e(int a) {
        this.a = a;
    }
}
