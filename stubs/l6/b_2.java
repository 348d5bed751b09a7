// Stand-in for a shrunk share-result manager: the pending result (a) and whether no share is in flight (b).
package l6;

import java.util.concurrent.atomic.AtomicBoolean;

public class b_2 {
    public x6.g a;
    public final AtomicBoolean b = new AtomicBoolean(true);
}
