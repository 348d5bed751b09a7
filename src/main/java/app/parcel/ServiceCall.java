package app.parcel;

import android.os.Bundle;

// kind 2: sends a config to the service.
public final class ServiceCall implements Runnable {

    public final ServiceClient client;
    public final Bundle config;
    public final int kind;
    public boolean sent;

    public ServiceCall(ServiceClient client, Bundle config, int kind) {
        this.client = client;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.sent = true;
    }
}
