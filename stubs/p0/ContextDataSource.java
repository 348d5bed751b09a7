// Stand-in for a shrunk context-bound data source: wraps a base source together with the app context.
package p0;

import android.content.Context;

public class ContextDataSource implements DataSource {
    public final Context context;
    public final DataSource base;

    public ContextDataSource(Context context, DataSource base) {
        this.context = context;
        this.base = base;
    }
}
