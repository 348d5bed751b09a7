// Stand-in for a shrunk media period id of the second player: its uid (a).
package m3;

public class C_2 {
    public final Object a;

    public C_2(Object a) {
        this.a = a;
    }
}
