/*
 * Broadcast receiver that increments a plain int counter on every broadcast, whatever the intent's
 * action or extras.
 */
package remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Counts connectivity broadcasts received.
public final class ConnectivityReceiver extends BroadcastReceiver {
    public int changes;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.changes++;
    }
}
