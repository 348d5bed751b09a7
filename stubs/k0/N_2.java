// Stand-in for a shrunk timeline period.
package k0;

public class N_2 {
    public final Object uid;

    public N_2(Object uid) {
        this.uid = uid;
    }
}
