// Stand-in for a shrunk drawable utility: a shared empty Rect (a) and tint-mode parsing (c).
package o;

import android.graphics.PorterDuff;
import android.graphics.Rect;

public final class x_2 {
    public static final Rect a = new Rect();

    public static PorterDuff.Mode c(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
