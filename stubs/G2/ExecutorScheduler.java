// Stand-in for a shrunk work scheduler: execute() runs a job on its executor.
package G2;

import java.util.concurrent.Executor;

public class ExecutorScheduler implements H2.JobExecutor {
    public final Executor executor;

    public ExecutorScheduler(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable job) {
        this.executor.execute(job);
    }
}
