/*
 * runOnConnected is the entry for service calls: it runs on the host's worker, runs the task at
 * once when a service is set, and otherwise queues it and starts a ServiceTask bind unless one is
 * under way. The connection later reaches onConnected on the worker, which sets the service,
 * clears binding and drains the queue. onDisconnected, handleServiceLost and disconnect each null
 * the service so the next call queues again, and none of them clears binding.
 */
package app.parcel;

import android.content.ComponentName;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

// Client of the measurement service: runs calls on the connected service, or queues them until it connects.
public class ServiceClient extends ScionComponent {

    public final AdsManager hub;
    /**
     * Null while unbound; isBound reads only this field.
     */
    public MeasurementService service;
    public ScheduledExecutorService reconnectExecutor;
    /**
     * Added to only after runOnConnected's worker check, and drained in insertion order by
     * onConnected.
     */
    public final List<Runnable> pending = new ArrayList<>();
    public Bundle consentSettings;
    public int screensSent;
    /**
     * Raised by handleServiceLost only, not by the other disconnect paths.
     */
    public int serviceLosses;
    public long lastServiceCallMillis;
    /**
     * Set only by onDisconnected; handleServiceLost leaves it unchanged.
     */
    public ComponentName disconnectedFrom;
    /**
     * Set from bindService's result in ServiceTask and cleared in onConnected; while true,
     * runOnConnected queues without binding again.
     */
    public boolean binding;

    public ServiceClient(AdsManager host) {
        super(host);
        this.hub = host;
    }

    public static void onDisconnected(ServiceClient client, ComponentName name) {
        client.service = null;
        client.disconnectedFrom = name;
        client.hub.logger.verbose.logArg(name, "Disconnected from service");
    }

    public static void onServiceDisconnected(ServiceClient client, ComponentName name) {
        onDisconnected(client, name);
    }

    public boolean isBound() {
        return this.service != null;
    }

    /** A connected service takes updates at once. */
    public boolean prefersDirectUpdate() {
        return isBound();
    }

    public boolean canSendConsent() {
        // Depends only on the host's enabled state, not on whether a service is bound.
        return this.hub.isEnabled();
    }

    public void checkOnWorker() {
        checkOnWorkerThread();
    }

    public void checkReady() {
        checkInitialized();
    }

    public void ensureInitialized() {
        checkInitialized();
    }

    /** The app's config as the service takes it, built from the app's identity. */
    public ConfigRecord buildConfig(boolean background) {
        AppIdentity identity = this.hub.getIdentity();
        // Apart from background, each argument is an identity value or a fixed constant, so the
        // result reflects the identity at call time.
        return new ConfigRecord(identity.getAppId(), identity.getGmpAppId(), identity.versionName, identity.installerPackage,
                0L, 0L, null, true, background, Integer.MIN_VALUE, null, 0L, identity.versionCode, true, false, null, null, 0L,
                identity.safelistedEvents, null, "", "", null, false, 0L, 100, "", 0, 0L, null, "", 0L, 0);
    }

    /**
     * Same as enqueue: both pass straight to runOnConnected.
     */
    public void execute(Runnable call) {
        runOnConnected(call);
    }

    /** Runs the task on the connected service, or queues it and binds the service if no bind is under way. */
    public void runOnConnected(Runnable task) {
        // The host's worker-thread check runs before service or pending is read.
        checkOnWorkerThread();
        if (isBound()) {
            task.run();
        } else {
            this.pending.add(task);
            if (!this.binding) {
                // A refused bind leaves binding false, so the next queued task tries binding
                // again.
                new ServiceTask(this, 2).run();
            }
        }
    }

    public void enqueue(Runnable call) {
        runOnConnected(call);
    }

    public void onConnected(MeasurementService service) {
        // The service is set before the drain so the queued tasks, and any they queue, see isBound
        // true.
        this.service = service;
        this.binding = false;
        // Copying and clearing first means a task that loses the service and queues again adds to
        // the emptied list instead of the one being walked, avoiding
        // ConcurrentModificationException.
        List<Runnable> tasks = new ArrayList<>(this.pending);
        this.pending.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void onServiceCallCompleted() {
        this.lastServiceCallMillis = System.currentTimeMillis();
    }

    public void onScreenSent() {
        this.screensSent++;
    }

    public void handleServiceLost() {
        this.service = null;
        this.serviceLosses++;
        this.hub.logger.verbose.log("Service connection lost");
    }

    public void resetAnalyticsData() {
        // Message code 2 goes through runOnConnected, so with no service it waits in pending and
        // starts a bind.
        enqueue(new ScreenRunnable(this, 2));
    }

    public void disconnect() {
        // Only the service is dropped; pending, binding and the counters keep their values.
        this.service = null;
    }

    public void getAppInstanceId(AtomicReference<String> result) {
        // Reads the app instance id from the host's prefs store; the service is not involved, so
        // this works while unbound.
        result.set(this.hub.prefsStore.appInstanceId.get());
    }

    public void setConsentSettings(Bundle settings) {
        this.consentSettings = settings;
    }
}
