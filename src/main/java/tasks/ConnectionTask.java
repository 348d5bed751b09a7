package tasks;

import app.parcel.ServiceConnector;

public final class ConnectionTask {

    public final ServiceConnector connector;

    public ConnectionTask(ServiceConnector connector) {
        this.connector = connector;
    }
}
