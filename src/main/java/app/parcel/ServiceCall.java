/*
 * Sends the stored config with kind as the message code, records the call time on success, and
 * logs rather than throws when unbound or on a remote failure.
 */
package app.parcel;

import android.os.RemoteException;

// kind 2: sends a config to the service.
public final class ServiceCall implements Runnable {

    public final ServiceClient client;
    public final ConfigRecord config;
    public final int kind;

    public ServiceCall(ServiceClient client, ConfigRecord config, int kind) {
        this.client = client;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppLogger logger = this.client.hub.logger;
        try {
            // Checked at run time because the service can be lost between queuing and running; an
            // unbound client drops the call after logging.
            if (this.client.service == null) {
                logger.error.log("Failed to send config; not connected to service");
                return;
            }
            this.client.service.send(this.kind, this.config);
            // Reached only when send returned normally, so lastServiceCallMillis marks the last
            // successful call.
            this.client.onServiceCallCompleted();
        } catch (RemoteException e) {
            logger.error.logWithArg(e, "Failed to send config; remote exception");
        }
    }
}
