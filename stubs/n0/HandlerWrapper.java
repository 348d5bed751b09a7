// Stand-in for a shrunk handler wrapper: post() posts a runnable to its Android Handler.
package n0;

import android.os.Handler;

public class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }
}
