// Stand-in for a shrunk remote store: sendPendingWrites() sends the local write batches not sent yet.
package x5;

import java.util.ArrayList;
import java.util.List;

public class RemoteStore {
    public final z5.LocalStore localStore;
    public final List<Integer> sent = new ArrayList<>();

    public RemoteStore(z5.LocalStore localStore) {
        this.localStore = localStore;
    }

    public void sendPendingWrites() {
        for (Integer batchId : this.localStore.batches.keySet()) {
            if (!this.sent.contains(batchId)) {
                this.sent.add(batchId);
            }
        }
    }
}
