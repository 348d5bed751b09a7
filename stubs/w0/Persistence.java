// Stand-in for shrunk local persistence: runs named transactions (runTransaction, with or without a result) and holds the target cache (getTargetCache()).
package w0;

import java.util.function.Supplier;

public class Persistence {
    public final z5.k_2 targetCache = new z5.k_2();
    public String lastTransaction;

    public synchronized <T> T runTransaction(String action, Supplier<T> job) {
        this.lastTransaction = action;
        return job.get();
    }

    public synchronized void runTransaction(String action, Runnable job) {
        this.lastTransaction = action;
        job.run();
    }

    public z5.k_2 getTargetCache() {
        return this.targetCache;
    }
}
