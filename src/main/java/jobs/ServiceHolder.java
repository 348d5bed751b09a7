package jobs;

import android.app.Service;

public final class ServiceHolder {
    public final Service service;

    public ServiceHolder(Service service) {
        this.service = service;
    }
}
