// Stand-in for a shrunk query bound: position values, inclusive.
package x5;

import java.util.List;

public class Bound {
    public final List<Object> position;
    public final boolean inclusive;

    public Bound(List<Object> position, boolean inclusive) {
        this.position = position;
        this.inclusive = inclusive;
    }
}
