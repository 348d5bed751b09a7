// Stand-in for a shrunk RPC client: records each request and answers with the reply it was given.
package p4;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class RpcClient {
    public final List<Bundle> sent = new ArrayList<>();
    public Bundle reply;

    public Task<Bundle> send(Bundle request) {
        this.sent.add(request);
        return Tasks.forResult(this.reply);
    }
}
