// Stand-in for a shrunk drawable tint helper: applies a tint record for the given view state.
package o;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class TintHelper {
    public static void tintDrawable(Drawable drawable, L1.e tint, int[] state) {
        if (tint.a == null) {
            drawable.clearColorFilter();
            return;
        }
        int color = tint.a.getColorForState(state, tint.a.getDefaultColor());
        drawable.setColorFilter(new PorterDuffColorFilter(color, tint.b != null ? tint.b : PorterDuff.Mode.SRC_IN));
    }
}
