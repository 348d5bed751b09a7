// Stand-in for a shrunk bundle-load task: progress updates (d), success (c) or failure (b), surfaced as a Task.
package u5;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public class M_2 {
    public final List<N_2> updates = new ArrayList<>();
    public final TaskCompletionSource<N_2> source = new TaskCompletionSource<>();

    public void d(N_2 progress) {
        this.updates.add(progress);
    }

    public void c(N_2 progress) {
        this.updates.add(progress);
        this.source.setResult(progress);
    }

    public void b(F_2 error) {
        this.source.setException(error);
    }
}
