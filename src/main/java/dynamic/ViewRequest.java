/*
 * Carries the context and view id that ViewFactory builds a view from.
 */
package dynamic;

import android.content.Context;

public final class ViewRequest {
    public final Context context;
    public final int viewId;

    public ViewRequest(Context context, int viewId) {
        this.context = context;
        this.viewId = viewId;
    }
}
