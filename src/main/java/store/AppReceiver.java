/*
 * Handles two measurement broadcast actions by posting work to the host's worker rather than doing
 * that work inside onReceive.
 */
package store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.parcel.AdsManager;

public final class AppReceiver extends BroadcastReceiver {
    public final AdsManager host;

    public AppReceiver(AdsManager host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The triggers-available action flushes consent triggers, and the batches-available action
        // schedules an upload with argument 0. Any other action, including a null one, is ignored.
        if ("com.google.android.gms.measurement.TRIGGERS_AVAILABLE".equals(action)) {
            this.host.worker.post(() -> this.host.consentManager.flushTriggers());
        } else if ("com.google.android.gms.measurement.BATCHES_AVAILABLE".equals(action)) {
            this.host.worker.post(() -> this.host.jobManager.scheduleUpload(0L));
        }
    }
}
