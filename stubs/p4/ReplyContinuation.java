// Stand-in for a shrunk RPC reply continuation: passes the reply bundle on as a finished task.
package p4;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReplyContinuation implements SuccessContinuation<Bundle, Bundle> {
    public static final ReplyContinuation instance = new ReplyContinuation();

    @Override
    public Task<Bundle> then(Bundle reply) {
        return Tasks.forResult(reply);
    }
}
