// Stand-in for a shrunk work scheduler: i() runs a job on its executor.
package G2;

import java.util.concurrent.Executor;

public class h_2 implements H2.c_2 {
    public final Executor a;

    public h_2(Executor a) {
        this.a = a;
    }

    public void i(Runnable job) {
        this.a.execute(job);
    }
}
