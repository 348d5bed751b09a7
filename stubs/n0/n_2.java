// Stand-in for a shrunk handler wrapper: c() posts a runnable to its Android Handler.
package n0;

import android.os.Handler;

public class n_2 {
    public final Handler a;

    public n_2(Handler handler) {
        this.a = handler;
    }

    public boolean c(Runnable runnable) {
        return this.a.post(runnable);
    }
}
