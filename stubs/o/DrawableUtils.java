// Stand-in for a shrunk drawable utility: a shared empty Rect (emptyRect) and tint-mode parsing (parseTintMode).
package o;

import android.graphics.PorterDuff;
import android.graphics.Rect;

public final class DrawableUtils {
    public static final Rect emptyRect = new Rect();

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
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
