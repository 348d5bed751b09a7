// Stand-in for a shrunk compat messenger: wraps the service binder.
package p4;

import android.os.IBinder;

public class CompatMessenger {
    public final IBinder binder;

    public CompatMessenger(IBinder binder) {
        this.binder = binder;
    }
}
