/*
 * Binder interface with a single argument-free event notification.
 */
package ads.bridge;

import android.os.IInterface;

public interface DelegateCallback extends IInterface {
    void notifyEvent();
}
