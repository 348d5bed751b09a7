// Stand-in for a shrunk image-view compat helper: sets the image tint list and tint mode.
package R;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class ImageViewCompat {
    public static void setImageTintList(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }

    public static void setImageTintMode(ImageView view, PorterDuff.Mode mode) {
        view.setImageTintMode(mode);
    }
}
