// Stand-in for a shrunk map type used for host replies.
package A6;

import java.util.HashMap;

public class ReplyMap extends HashMap<Object, Object> {
    public final int a;

    public ReplyMap(int a) {
        this.a = a;
    }
}
