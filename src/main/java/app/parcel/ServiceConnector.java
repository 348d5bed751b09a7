package app.parcel;

public final class ServiceConnector {

    public final ServiceClient client;

    public ServiceConnector(ServiceClient client) {
        this.client = client;
    }
}
