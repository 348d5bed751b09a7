package app.parcel;

public class ServiceConnector {

    public final ServiceClient client;

    public ServiceConnector(ServiceClient client) {
        this.client = client;
    }
}
