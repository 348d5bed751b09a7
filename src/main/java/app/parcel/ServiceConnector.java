package app.parcel;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.dispatch3.DispatchTask;

// The client's connection to the measurement service; both events reach the client on the host's worker.
public class ServiceConnector implements ServiceConnection {

    public final ServiceClient client;

    public ServiceConnector(ServiceClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ((AdsManager) this.client.host).worker.enqueue(() -> this.client.onConnected((MeasurementService) binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((AdsManager) this.client.host).worker.enqueue(new DispatchTask(this, 7));
    }
}
