/*
 * A Runnable posted on the host's worker handler that either refreshes the TCF string (kind 2) or
 * flushes pending triggers (any other kind).
 */
package app.parcel;

import android.os.Handler;

public final class DeferredTask implements Runnable {
    public final ConsentManager consentManager;
    public final AdsManager host;
    public final int kind;

    public DeferredTask(ConsentManager consentManager, AdsManager host, int kind) {
        this.consentManager = consentManager;
        this.host = host;
        this.kind = kind;
    }

    /** Runs this task on the worker after the delay; a pending run is replaced. */
    public void schedule(long delayMillis) {
        Handler handler = this.host.worker.handler;
        // Removing first coalesces bursts: three schedule(500) calls 200 ms apart produce one run,
        // 500 ms after the last call.
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        if (this.kind == 2) {
            this.consentManager.refreshTcfData();
        } else {
            this.consentManager.flushTriggers();
        }
    }
}
