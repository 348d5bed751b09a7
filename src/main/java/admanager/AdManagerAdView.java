/*
 * An ad view type that only adds a Context constructor to BaseAdView.
 */
package admanager;

import android.content.Context;

import ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
