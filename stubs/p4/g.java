// Stand-in for a shrunk compat messenger: wraps the service binder.
package p4;

import android.os.IBinder;

public class g {
    public final IBinder a;

    public g(IBinder binder) {
        this.a = binder;
    }
}
