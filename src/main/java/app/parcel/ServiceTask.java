/*
 * Runs one of two jobs chosen by whether config is set: with a config it fetches properties from
 * the connected service and hands them to a wrapper callback or to a waiting thread through a
 * shared AtomicReference; without one it binds the measurement service. The two-argument
 * constructor leaves config null, so those tasks bind; the five-argument constructors set kind 4
 * or 7 together with the query fields.
 */
package app.parcel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// kind 2: binds the measurement service in the app's package.
public final class ServiceTask implements Runnable {

    public final ServiceClient client;
    public final int kind;

    public ServiceTask(ServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    /**
     * Set by the kind 4 constructor; the thread waiting on it is woken by notifyAll in
     * queryProperties.
     */
    public AtomicReference<Object> result;
    public String origin;
    public String name;
    public ConfigRecord config;
    /**
     * Set by the kind 7 constructor; when present it takes the result in place of result.
     */
    public zzcy receiver;

    public ServiceTask(ServiceClient client, AtomicReference result, String origin, String name, ConfigRecord config) {
        this(client, 4);
        this.result = result;
        this.origin = origin;
        this.name = name;
        this.config = config;
    }

    public ServiceTask(ServiceClient client, String origin, String name, ConfigRecord config, zzcy receiver) {
        this(client, 7);
        this.origin = origin;
        this.name = name;
        this.config = config;
        this.receiver = receiver;
    }

    private void queryProperties() {
        AppLogger logger = this.client.hub.logger;
        List<Bundle> properties = null;
        try {
            // Unbound or failing calls leave properties null, and the reply below still goes out.
            if (this.client.service == null) {
                logger.error.log("Failed to get properties; not connected to service");
            } else {
                properties = this.client.service.getProperties(this.origin, this.name, this.config);
                this.client.onServiceCallCompleted();
            }
        } catch (RemoteException e) {
            logger.error.logWithArg(e, "Failed to get properties; remote exception");
        }
        // A receiver gets a bundle under key "r" even after a failure, with an empty list then; a
        // RemoteException from the receiver is only logged.
        if (this.receiver != null) {
            Bundle bundle = new Bundle();
            // Copied into an ArrayList because putParcelableArrayList takes one and getProperties
            // returns a plain List.
            bundle.putParcelableArrayList("r", properties == null ? new ArrayList<>() : new ArrayList<>(properties));
            try {
                this.receiver.zze(bundle);
            } catch (RemoteException e) {
                logger.warn.logArg(e, "Error returning bundle list to wrapper");
            }
            return;
        }
        // Without a receiver, result must be non-null; notifyAll wakes the waiter even on failure,
        // leaving the reference at its earlier value.
        synchronized (this.result) {
            if (properties != null) {
                this.result.set(properties);
            }
            this.result.notifyAll();
        }
    }

    @Override
    public void run() {
        if (this.config != null) {
            queryProperties();
            return;
        }
        Context context = ((AdsManager) this.client.host).context;
        Intent intent = new Intent().setComponent(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
        // Each bind creates a new ServiceConnector, whose connection callback posts onConnected to
        // the host's worker.
        this.client.binding = context.bindService(intent, new ServiceConnector(this.client), Context.BIND_AUTO_CREATE);
    }
}
