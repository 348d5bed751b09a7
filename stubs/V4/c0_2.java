// Stand-in for a shrunk immutable list snapshot.
package V4;

public class c0_2 extends J_2 {
    public c0_2(java.util.Collection<?> items) {
        super(items);
    }
}
