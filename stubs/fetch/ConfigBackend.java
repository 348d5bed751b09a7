// Stand-in for the remote config backend: records each fetch request and answers with the values set on it.
package fetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public class ConfigBackend {

    public final List<String[]> requests = new ArrayList<>();
    public Object backendValues;

    public Task<Object> fetch(String installationId, String token) {
        this.requests.add(new String[] {installationId, token});
        return Tasks.forResult(this.backendValues);
    }
}
