// Stand-in for a shrunk intent-handling service: handleIntent() handles an intent that names an action.
package P5;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class EnhancedIntentService {
    public final List<Intent> handled = new ArrayList<>();

    public void handleIntent(Intent intent) {
        if (intent.getAction() == null) {
            throw new IllegalArgumentException("Intent has no action");
        }
        this.handled.add(intent);
    }
}
