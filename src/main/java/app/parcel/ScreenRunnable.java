/*
 * Sends a bare message code, with no config, to the client's service and logs a RemoteException
 * instead of throwing it.
 */
package app.parcel;

import android.os.RemoteException;

public final class ScreenRunnable implements Runnable {
    public final ServiceClient screenManager;
    public final int what;

    public ScreenRunnable(ServiceClient screenManager, int what) {
        this.screenManager = screenManager;
        this.what = what;
    }

    @Override
    public void run() {
        try {
            // Queued through runOnConnected, so it runs only once the client has a service.
            this.screenManager.service.send(this.what, null);
        } catch (RemoteException e) {
            // The host is cast to AdsManager to reach its logger.
            AppLogger logger = ((AdsManager) this.screenManager.host).logger;
            logger.error.logArg(e, "Failed to send to the service");
        }
    }
}
