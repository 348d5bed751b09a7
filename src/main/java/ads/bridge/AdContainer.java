/*
 * Wraps the ViewGroup an ad is laid out in, fixed at construction.
 */
package ads.bridge;

import android.view.ViewGroup;

public final class AdContainer {
    public final ViewGroup layout;

    public AdContainer(ViewGroup layout) {
        this.layout = layout;
    }
}
