// Stand-in for a shrunk host-side app reference: the app name (a).
package D6;

public class n_2 {
    public final String a;

    public n_2(String a) {
        this.a = a;
    }
}
