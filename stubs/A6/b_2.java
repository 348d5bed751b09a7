// Stand-in for a shrunk map type used for host replies.
package A6;

import java.util.HashMap;

public class b_2 extends HashMap<Object, Object> {
    public final int a;

    public b_2(int a) {
        this.a = a;
    }
}
