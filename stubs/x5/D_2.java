// Stand-in for a shrunk remote store: h() sends the local write batches not sent yet.
package x5;

import java.util.ArrayList;
import java.util.List;

public class D_2 {
    public final z5.j_2 a;
    public final List<Integer> sent = new ArrayList<>();

    public D_2(z5.j_2 a) {
        this.a = a;
    }

    public void h() {
        for (Integer batchId : this.a.batches.keySet()) {
            if (!this.sent.contains(batchId)) {
                this.sent.add(batchId);
            }
        }
    }
}
