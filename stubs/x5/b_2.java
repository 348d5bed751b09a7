// Stand-in for a shrunk muted-able listener wrapper: the listener (b) and whether it is muted (c).
package x5;

public class b_2 {
    public final u5.EventListener b;
    public volatile boolean c;

    public b_2(u5.EventListener b) {
        this.b = b;
    }
}
