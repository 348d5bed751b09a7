// Stand-in for a shrunk styled-attributes wrapper: reads colour lists and recycles its wrapped TypedArray.
package Z2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class TintTypedArray {
    public final Context context;
    public final TypedArray wrapped;

    public TintTypedArray(Context context, TypedArray array) {
        this.context = context;
        this.wrapped = array;
    }

    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new TintTypedArray(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public ColorStateList getColorStateList(int index) {
        int resId = this.wrapped.getResourceId(index, 0);
        if (resId != 0) {
            // AppCompat loads this through AppCompatResources, which also reads its own
            // colour-list XML; this stub uses the plain Context call.
            ColorStateList list = this.context.getColorStateList(resId);
            if (list != null) {
                return list;
            }
        }
        return this.wrapped.getColorStateList(index);
    }

    public void recycle() {
        this.wrapped.recycle();
    }
}
