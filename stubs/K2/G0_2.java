// Stand-in for a shrunk timeline period of the second player.
package K2;

public class G0_2 {
    public final Object uid;

    public G0_2(Object uid) {
        this.uid = uid;
    }
}
