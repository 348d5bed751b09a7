/*
 * One ExecutorService plus the HashSet of PoolUsers that share it.
 */
package app.transport;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class SharedExecutorPool {
    public final Set<PoolUser> users = new HashSet<>();
    public ExecutorService executor;
}
