// Stand-in for a shrunk context helper: starts an activity with start options.
package C;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ContextHelper {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
