/*
 * Immutable holder of a single Activity reference, fixed at construction.
 */
package overlay;

import android.app.Activity;

public final class ActivityRef {
    public final Activity activity;

    public ActivityRef(Activity activity) {
        this.activity = activity;
    }
}
