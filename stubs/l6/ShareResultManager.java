// Stand-in for a shrunk share-result manager: the pending result and whether no share is in flight (ready).
package l6;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShareResultManager {
    public x6.MethodResult pendingResult;
    public final AtomicBoolean ready = new AtomicBoolean(true);
}
