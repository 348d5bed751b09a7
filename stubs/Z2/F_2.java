// Stand-in for a shrunk styled-attributes wrapper: reads colour lists (m) and recycles (G) its TypedArray (b).
package Z2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class F_2 {
    public final Context a;
    public final TypedArray b;

    public F_2(Context context, TypedArray array) {
        this.a = context;
        this.b = array;
    }

    public static F_2 A(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new F_2(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public ColorStateList m(int index) {
        int resId = this.b.getResourceId(index, 0);
        if (resId != 0) {
            ColorStateList list = this.a.getColorStateList(resId);
            if (list != null) {
                return list;
            }
        }
        return this.b.getColorStateList(index);
    }

    public void G() {
        this.b.recycle();
    }
}
