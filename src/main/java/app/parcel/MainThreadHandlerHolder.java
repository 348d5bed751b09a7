/*
 * Holds a lazily created main-looper handler, plus a holder, a callback and a task that each
 * reference this component.
 */
package app.parcel;

import android.os.Looper;

import callbacks.ComponentCallback;
import com.google.android.gms.internal.measurement.zzcr;
import holders.ObjectHolder;
import tasks.TaskCallback;

public final class MainThreadHandlerHolder extends ManagedComponent {
    public boolean enabled = true;
    public zzcr handler;
    public final ObjectHolder holder = new ObjectHolder(this);
    public final ComponentCallback callback;
    public final TaskCallback task;

    public MainThreadHandlerHolder(AdsManager manager) {
        super(manager);
        this.callback = new ComponentCallback(this);
        this.task = new TaskCallback(this, 20);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final void ensureHandler() {
        verify();
        // The handler is created on the first call only, after verify(), so later calls reuse it;
        // if verify throws, no handler is created.
        if (handler == null) {
            handler = new zzcr(Looper.getMainLooper());
        }
    }
}
