// Stand-in for a shrunk context-bound data source: wraps a base source together with the app context.
package p0;

import android.content.Context;

public class k_2 implements h_2 {
    public final Context context;
    public final h_2 base;

    public k_2(Context context, h_2 base) {
        this.context = context;
        this.base = base;
    }
}
