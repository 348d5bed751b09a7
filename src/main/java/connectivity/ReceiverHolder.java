/*
 * Keeps a context and the ConnectivityManager looked up from it once at construction, through
 * getSystemService with CONNECTIVITY_SERVICE.
 */
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ReceiverHolder {
    public final Context context;
    public final ConnectivityManager connectivityManager;

    public ReceiverHolder(Context context) {
        this.context = context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
