// Stand-in for a shrunk continuation: completes a source (source) with the finished task's result or exception.
package E5;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SourceCompleter implements Continuation<Object, Object> {
    public final TaskCompletionSource<Object> source;

    public SourceCompleter(TaskCompletionSource<Object> source) {
        this.source = source;
    }

    @Override
    public Object then(Task<Object> task) {
        if (task.isSuccessful()) {
            this.source.setResult(task.getResult());
        } else {
            this.source.setException(task.getException());
        }
        return null;
    }
}
