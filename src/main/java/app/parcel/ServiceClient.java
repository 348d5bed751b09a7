package app.parcel;

import android.content.ComponentName;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

// Client of the measurement service stand-in: records what it is asked to run while bound.
public final class ServiceClient extends HostComponent {

    public final List<Runnable> executed = new ArrayList<>();
    public MeasurementService service;
    public final AdsManager hub = this.host;
    public final List<Runnable> pending = new ArrayList<>();
    public long lastServiceCallMillis;
    public ComponentName disconnectedFrom;
    public boolean connected;

    public ServiceClient(AdsManager host) {
        super(host);
    }

    public static void onDisconnected(ServiceClient client, ComponentName name) {
        client.service = null;
        client.connected = false;
        client.disconnectedFrom = name;
    }

    public boolean isBound() {
        return this.service != null;
    }

    public Bundle buildConfig(boolean background) {
        Bundle config = new Bundle();
        config.putBoolean("background", background);
        return config;
    }

    public void execute(Runnable call) {
        this.executed.add(call);
        call.run();
    }

    public void checkOnWorkerThread() {
        checkOnWorker();
    }

    public void ensureInitialized() {
        checkReady();
    }

    public void runOnConnected(Runnable task) {
        checkOnWorkerThread();
        if (isBound()) {
            execute(task);
        } else {
            this.pending.add(task);
        }
    }

    public void onConnected(MeasurementService service) {
        this.service = service;
        this.connected = true;
        List<Runnable> tasks = new ArrayList<>(this.pending);
        this.pending.clear();
        for (Runnable task : tasks) {
            execute(task);
        }
    }

    public void onServiceCallCompleted() {
        this.lastServiceCallMillis = System.currentTimeMillis();
    }

    public ConfigRecord createConfigRecord(boolean background) {
        return new ConfigRecord(this.host.context.getPackageName(), null, null, null, 0L, 0L, null, true, background,
                Integer.MIN_VALUE, null, 0L, 0, true, false, null, null, 0L, null, null, "", "", null, false, 0L, 100, "",
                0, 0L, null, "", 0L, 0);
    }
}
