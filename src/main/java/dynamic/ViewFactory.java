/*
 * Builds a plain View in the request's context and sets the request's id on it.
 */
package dynamic;

import android.view.View;

public final class ViewFactory {
    public static Object createView(ViewRequest request) {
        View view = new View(request.context);
        view.setId(request.viewId);
        return view;
    }
}
