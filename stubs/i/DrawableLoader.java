// Stand-in for a shrunk resource helper: loads a drawable by id.
package i;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
