// Stand-in for a shrunk tint record: the tint colours (a) and blend mode (b).
package L1;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class e {
    public ColorStateList a;
    public PorterDuff.Mode b;
}
