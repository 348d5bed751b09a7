// Stand-in for a shrunk image-view compat helper: sets the image tint list (c) and tint mode (d).
package R;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class e {
    public static void c(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }

    public static void d(ImageView view, PorterDuff.Mode mode) {
        view.setImageTintMode(mode);
    }
}
