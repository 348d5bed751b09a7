// Stand-in for a shrunk logger: its tag (a).
package t4;

public class a_2 {
    public final String a;

    public a_2(String tag) {
        this.a = tag;
    }
}
