// Stand-in for a shrunk bundle-load task: progress updates, success or failure, surfaced as a Task.
package u5;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public class LoadBundleTask {
    public final List<LoadBundleTaskProgress> updates = new ArrayList<>();
    public final TaskCompletionSource<LoadBundleTaskProgress> source = new TaskCompletionSource<>();

    public void updateProgress(LoadBundleTaskProgress progress) {
        this.updates.add(progress);
    }

    public void setResult(LoadBundleTaskProgress progress) {
        this.updates.add(progress);
        this.source.setResult(progress);
    }

    public void setException(FirestoreException error) {
        this.source.setException(error);
    }
}
