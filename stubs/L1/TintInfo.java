// Stand-in for a shrunk tint record: the tint colours (tintList) and blend mode (tintMode).
package L1;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
}
