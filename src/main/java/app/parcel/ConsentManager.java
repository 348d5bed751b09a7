/*
 * Holds the host's live consent, DMA consent, user properties and TCF string, and writes them
 * through to PrefsStore when asked to persist. Each mutator first calls checkOnWorkerThread, and
 * DeferredTask posts its work on the worker handler, so both reach this state from the same
 * thread. Trigger entries collect in pendingTriggers until flushTriggers merges them into the
 * stored timestamp map.
 */
package app.parcel;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentManager extends ScionComponent {
    public EventInterceptor eventInterceptor;
    public ConsentListener tcfListener;
    public DeferredTask tcfTask;
    public DeferredTask triggerFetchTask;
    public final ConsentWatcher consentWatcher;
    public final AtomicReference<String> cachedAppInstanceId = new AtomicReference<>();
    /**
     * Drained by flushTriggers; entries added here are not saved until then.
     */
    public final List<TimedEntry> pendingTriggers = new ArrayList<>();
    public final Map<String, String> userProperties = new HashMap<>();
    /**
     * Set by applyConsent or setInitialConsent; only applyConsent can also persist it.
     */
    public ConsentSettings consent;
    public ConsentPayload dmaConsent;
    /**
     * Null until refreshTcfData runs, and null again if the TC string preference is absent.
     */
    public String tcString;
    public boolean collecting;

    public ConsentManager(AdsManager manager) {
        super(manager);
        this.consentWatcher = new ConsentWatcher(manager);
    }

    private AdsManager manager() {
        return (AdsManager) this.host;
    }

    public List<TimedEntry> getPendingTriggers() {
        return this.pendingTriggers;
    }

    /** Stores the timestamp of each pending trigger entry and empties the queue. */
    public void flushTriggers() {
        checkOnWorkerThread();
        PrefsStore prefs = manager().prefsStore;
        // Starts from the stored map so earlier triggers are kept. A pending entry whose id is
        // already stored overwrites its timestamp, and among duplicate ids in the queue the later
        // entry wins.
        SparseArray<Long> timestamps = prefs.getTriggerTimestamps();
        for (TimedEntry entry : this.pendingTriggers) {
            timestamps.put(entry.id, entry.timestamp);
        }
        // Logs the count before clearing, because afterwards the size is always 0; three queued
        // entries log "Trigger entries flushed: 3".
        manager().logger.verbose.logArg(this.pendingTriggers.size(), "Trigger entries flushed");
        this.pendingTriggers.clear();
        // Saving the merged map replaces the stored bundle, so it must hold old and new ids
        // together.
        prefs.saveTriggerTimestamps(timestamps);
    }

    /** State 3 marks measurement disabled by the app; null clears the stored choice. */
    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        checkOnWorkerThread();
        if (persist) {
            if (enabled == null) {
                manager().prefsStore.getPrefs().edit().remove("measurement_enabled").apply();
            } else {
                manager().prefsStore.getPrefs().edit().putBoolean("measurement_enabled", enabled).apply();
            }
        }
        // Only an explicit FALSE sets state 3; TRUE and null both give 0, and this runs whether or
        // not persist was set.
        manager().scionState = Boolean.FALSE.equals(enabled) ? 3 : 0;
    }

    public void applyConsent(ConsentSettings settings, boolean persist) {
        checkOnWorkerThread();
        if (persist) {
            // Writes both the JSON map and the source, which getConsentSettings later reads back
            // as a pair.
            manager().prefsStore.saveConsentSettings(settings);
        }
        this.consent = settings;
    }

    public void setInitialConsent(ConsentSettings settings) {
        checkOnWorkerThread();
        this.consent = settings;
    }

    public void applyDmaConsent(ConsentPayload payload, boolean persist) {
        checkOnWorkerThread();
        if (persist) {
            // Stores the payload's prebuilt JSON under dma_consent_settings, the form that
            // ConsentPayload.parse reads.
            manager().prefsStore.getPrefs().edit().putString("dma_consent_settings", payload.settingsJson).apply();
        }
        this.dmaConsent = payload;
    }

    public void setUserProperty(String origin, String name, String value, boolean fromApp, long timestampMillis) {
        checkOnWorkerThread();
        // A later call with the same name replaces the value.
        this.userProperties.put(name, value);
        if ("allow_personalized_ads".equals(name)) {
            // Only this property is mirrored to preferences; all others live only in memory.
            manager().prefsStore.allowPersonalizedAds.set(value);
        }
        manager().logger.verbose.logArgs(name, "Setting user property, origin", origin);
    }

    public void refreshTcfData() {
        checkOnWorkerThread();
        // Goes through getDefaultPrefs, not getPrefs, so it skips the store's worker-thread and
        // initialization checks.
        this.tcString = manager().prefsStore.getDefaultPrefs().getString("IABTCF_TCString", null);
    }

    public void startCollection() {
        checkOnWorkerThread();
        this.collecting = true;
    }
}
