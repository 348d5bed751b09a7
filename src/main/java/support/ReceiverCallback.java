/*
 * An abstract BroadcastReceiver base. Concrete subclasses must supply onReceive.
 */
package support;

import android.content.BroadcastReceiver;

public abstract class ReceiverCallback extends BroadcastReceiver {
}
