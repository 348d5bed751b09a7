/*
 * FrameLayout that gives each ad view its own AdViewClient, created with the view and never
 * replaced.
 */
package ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public final AdViewClient client = new AdViewClient();

    public BaseAdView(Context context) {
        super(context);
    }
}
