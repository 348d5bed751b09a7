package app.parcel;

import android.content.ComponentName;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

// Client of the measurement service: runs calls on the connected service, or queues them until it connects.
public final class ScreenManager extends ScionComponent {
    public ScreenService service;
    public ScheduledExecutorService reconnectExecutor;
    public final List<Runnable> pending = new ArrayList<>();
    public Bundle consentSettings;
    public int screensSent;
    public int serviceLosses;

    public ScreenManager(AdsManager manager) {
        super(manager);
    }

    /** A connected service takes updates at once. */
    public boolean prefersDirectUpdate() {
        return this.service != null;
    }

    public boolean canSendConsent() {
        return ((AdsManager) this.host).isEnabled();
    }

    public void enqueue(Runnable call) {
        checkOnWorkerThread();
        if (this.service != null) {
            call.run();
        } else {
            this.pending.add(call);
        }
    }

    public ConfigRecord createAppMetadata(boolean background) {
        AppIdentity identity = ((AdsManager) this.host).getIdentity();
        return new ConfigRecord(identity.getAppId(), identity.getGmpAppId(), identity.versionName, identity.installerPackage,
                0L, 0L, null, false, false, 0L, null, 0L, identity.versionCode, false, false, null, null, 0L, identity.safelistedEvents,
                null, null, null, null, false, 0L, 0, null, 0, 0L, null, null, 0L, 0);
    }

    public void onScreenSent() {
        this.screensSent++;
    }

    public static void onServiceDisconnected(ScreenManager screenManager, ComponentName name) {
        screenManager.service = null;
        ((AdsManager) screenManager.host).logger.verbose.logArg(name, "Disconnected from service");
    }

    public void handleServiceLost() {
        this.service = null;
        this.serviceLosses++;
        ((AdsManager) this.host).logger.verbose.log("Service connection lost");
    }

    public void resetAnalyticsData() {
        enqueue(new ScreenRunnable(this, 2));
    }

    public void disconnect() {
        this.service = null;
    }

    public void getAppInstanceId(AtomicReference<String> result) {
        result.set(((AdsManager) this.host).prefsStore.appInstanceId.get());
    }

    public void setConsentSettings(Bundle settings) {
        this.consentSettings = settings;
    }
}
