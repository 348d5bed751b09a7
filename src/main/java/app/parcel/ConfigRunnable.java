/*
 * When run, sends a ConfigRecord to the service together with a message code, and logs a remote
 * failure instead of letting it escape.
 */
package app.parcel;

import android.os.RemoteException;

public final class ConfigRunnable implements Runnable {
    public final ServiceClient screenManager;
    public final ConfigRecord config;
    public final int what;

    public ConfigRunnable(ServiceClient screenManager, ConfigRecord config, int what) {
        this.screenManager = screenManager;
        this.config = config;
        this.what = what;
    }

    @Override
    public void run() {
        try {
            // what is passed unchanged as the first argument, ahead of the record.
            this.screenManager.service.send(this.what, this.config);
        } catch (RemoteException e) {
            // A RemoteException is logged through the host's error channel and not rethrown, so
            // run returns normally. host is cast to AdsManager to reach that logger.
            AppLogger logger = ((AdsManager) this.screenManager.host).logger;
            logger.error.logArg(e, "Failed to send config to the service");
        }
    }
}
