// Stand-in for shrunk local persistence: runs named transactions (m with a result, p without) and holds the target cache (g()).
package w0;

import java.util.function.Supplier;

public class b_2 {
    public final z5.k_2 targetCache = new z5.k_2();
    public String lastTransaction;

    public synchronized <T> T m(String action, Supplier<T> job) {
        this.lastTransaction = action;
        return job.get();
    }

    public synchronized void p(String action, Runnable job) {
        this.lastTransaction = action;
        job.run();
    }

    public z5.k_2 g() {
        return this.targetCache;
    }
}
