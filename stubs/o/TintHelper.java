// Stand-in for a shrunk drawable tint helper: applies a tint record for the given view state.
package o;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class TintHelper {
    public static void tintDrawable(Drawable drawable, L1.TintInfo tint, int[] state) {
        if (tint.tintList == null) {
            drawable.clearColorFilter();
            return;
        }
        int color = tint.tintList.getColorForState(state, tint.tintList.getDefaultColor());
        drawable.setColorFilter(new PorterDuffColorFilter(color, tint.tintMode != null ? tint.tintMode : PorterDuff.Mode.SRC_IN));
    }
}
