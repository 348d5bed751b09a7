// Stand-in for a shrunk intent-handling service: b() handles an intent that names an action.
package P5;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class g {
    public final List<Intent> handled = new ArrayList<>();

    public void b(Intent intent) {
        if (intent.getAction() == null) {
            throw new IllegalArgumentException("Intent has no action");
        }
        this.handled.add(intent);
    }
}
