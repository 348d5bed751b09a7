// Stand-in for a shrunk key pair: logical (a) and physical (b) key.
package N0;

public class j_2 {
    public final long a;
    public final long b;

    public j_2(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
