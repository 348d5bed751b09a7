/*
 * The upload-side component. It forwards events to its own AnalyticsStore and tracks a per-URL
 * backoff time. It reaches config, worker, logger and utils through its hub instead of holding its
 * own copies. logEvent and the check methods throw until the public started flag is set from
 * outside.
 */
package app.parcel;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsService {
    public final AdsManager hub;
    public final AnalyticsStore store;
    public final ProtoHelper protoHelper = new ProtoHelper();
    /**
     * Maps a destination URL to the wall-clock millis before which it is not ready. Each read
     * locks on the map itself, so writers must lock on it too.
     */
    public final Map<String, Long> backoffUntil = new HashMap<>();
    public boolean started;

    public AnalyticsService(AdsManager hub) {
        this.hub = hub;
        // The store is created after hub is assigned because the AnalyticsStore constructor reads
        // service.hub to get its context.
        this.store = new AnalyticsStore(this);
    }

    public static void requireStarted(Object component) {
        // A static null check with its own message; unlike checkStarted, it does not look at the
        // started flag.
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public void checkStarted() {
        if (!this.started) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public void checkReady() {
        checkStarted();
    }

    public AnalyticsConfig config() {
        return this.hub.config;
    }

    public StateStore worker() {
        return this.hub.worker;
    }

    public AppLogger logger() {
        return this.hub.logger;
    }

    public Utils utils() {
        return this.hub.utils;
    }

    public boolean isDestinationReady(String appId, String url) {
        synchronized (this.backoffUntil) {
            Long until = this.backoffUntil.get(url);
            // A URL with no entry is always ready. Otherwise it is ready once the current time
            // reaches the stored value: with a stored 1000, a time of 1000 gives true and 999
            // gives false.
            return until == null || System.currentTimeMillis() >= until;
        }
    }

    public void logEvent(AnalyticsEvent event, String appId) {
        // Throws IllegalStateException before start; once started, the row is inserted on the
        // calling thread.
        checkStarted();
        this.store.insertRawEvent(appId, event);
    }
}
