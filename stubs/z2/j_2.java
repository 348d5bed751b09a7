// Stand-in for a shrunk transport context: the backend name (a).
package z2;

public class j_2 {
    public final String a;

    public j_2(String a) {
        this.a = a;
    }
}
