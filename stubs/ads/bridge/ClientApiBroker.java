// Stand-in for the ads SDK's client API broker: its delegate factory and error handler, and the usages it is told.
package ads.bridge;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbtl;

import java.util.ArrayList;
import java.util.List;

public final class ClientApiBroker {
    public static final List<String> usages = new ArrayList<>();
    public final Object factory;
    public zzbtl errorHandler;

    public ClientApiBroker(Object factory) {
        this.factory = factory;
    }

    public static void trackUsage(Context context, String usage) {
        synchronized (usages) {
            usages.add(usage);
        }
    }
}
