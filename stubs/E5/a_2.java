// Stand-in for a shrunk continuation: completes a source with the finished task's result or exception.
package E5;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class a_2 implements Continuation<Object, Object> {
    public final TaskCompletionSource<Object> a;

    public a_2(TaskCompletionSource<Object> a) {
        this.a = a;
    }

    @Override
    public Object then(Task<Object> task) {
        if (task.isSuccessful()) {
            this.a.setResult(task.getResult());
        } else {
            this.a.setException(task.getException());
        }
        return null;
    }
}
