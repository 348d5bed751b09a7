// Stand-in for shrunk local persistence: runs named transactions (runTransaction, with or without a result) and holds the target cache (getTargetCache()).
package w0;

import java.util.function.Supplier;

public class Persistence {
    public final z5.TargetCache targetCache = new z5.TargetCache();
    public String lastTransaction;

    public synchronized <T> T runTransaction(String action, Supplier<T> job) {
        this.lastTransaction = action;
        return job.get();
    }

    public synchronized void runTransaction(String action, Runnable job) {
        this.lastTransaction = action;
        job.run();
    }

    public z5.TargetCache getTargetCache() {
        return this.targetCache;
    }
}
