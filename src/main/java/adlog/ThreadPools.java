/*
 * Two process-wide executors: a cached pool that grows with demand, and a single thread that runs
 * its tasks one after another in submission order.
 */
package adlog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final ExecutorService background = Executors.newCachedThreadPool();
    public static final ExecutorService secondary = Executors.newSingleThreadExecutor();
}
