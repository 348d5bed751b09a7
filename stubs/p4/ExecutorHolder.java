// Stand-in for a shrunk executor holder: directExecutor runs work on the calling thread.
package p4;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor directExecutor = Runnable::run;
}
