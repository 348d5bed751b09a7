/*
 * A single call made against an IBinder that returns a result or throws.
 */
package app.plugin.bridge;

import android.os.IBinder;

public interface BinderCall {
    Object call(IBinder binder) throws Exception;
}
