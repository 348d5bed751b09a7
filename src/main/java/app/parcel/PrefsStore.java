/*
 * Typed access to the host's preference keys: sessions, first open time, consent settings and
 * source, trigger timestamps, and several strings and bundles. getPrefs guards the main
 * preferences with worker-thread and initialization checks, and the consent and
 * deferred-collection helpers go through it. getDefaultPrefs opens the app's default preferences
 * file without those checks; ConsentManager reads the TCF string there.
 */
package app.parcel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import settings.StringSetting;
import store.BoolPref;
import store.BundlePref;
import store.LongPref;

public final class PrefsStore extends ScionComponent {
    public SharedPreferences sharedPreferences;
    public boolean hasBeenOpened;
    public HealthMonitor healthMonitor;
    public final LongPref sessionId = new LongPref(this, "session_id", 0L);
    public final LongPref sessionExpiry = new LongPref(this, "session_expiry_ms", 0L);
    public final LongPref firstOpenTime = new LongPref(this, "first_open_time", 0L);
    public final StringSetting allowPersonalizedAds = new StringSetting(this, "allow_personalized_ads");
    public final StringSetting cachedConsentData = new StringSetting(this, "cached_consent_data");
    public final StringSetting appInstanceId = new StringSetting(this, "app_instance_id");
    public final StringSetting featureRollouts = new StringSetting(this, "feature_rollouts");
    public final BundlePref storedConsentBundle = new BundlePref(this, "stored_consent_bundle");
    public final BundlePref triggerTimestamps = new BundlePref(this, "trigger_timestamps");
    public final BoolPref startupComplete = new BoolPref(this, "startup_complete");

    public PrefsStore(AdsManager manager) {
        super(manager);
    }

    @Override
    public boolean onInitialize() {
        return true;
    }

    public SharedPreferences getPrefs() {
        checkOnWorkerThread();
        checkInitialized();
        return this.sharedPreferences;
    }

    public SharedPreferences getDefaultPrefs() {
        Context context = ((AdsManager) this.host).context;
        // The file name is the package name plus _preferences, opened with mode 0 (MODE_PRIVATE).
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    public ConsentSettings getConsentSettings() {
        SharedPreferences prefs = getPrefs();
        // An absent consent_source defaults to 100 and absent consent_settings gives an empty map,
        // so a fresh store reads as all granted at source 100.
        return ConsentSettings.parse(prefs.getString("consent_settings", null), prefs.getInt("consent_source", 100));
    }

    public void saveConsentSettings(ConsentSettings settings) {
        // Stores the JSON and the source in one editor apply so they stay paired.
        getPrefs().edit().putString("consent_settings", settings.toJson()).putInt("consent_source", settings.source).apply();
    }

    public boolean isSessionExpired(long nowMillis) {
        // The check is inclusive: with an expiry of 1000, a time of 1000 counts as expired, and
        // with the default of 0 any non-negative time is expired.
        return nowMillis >= this.sessionExpiry.get();
    }

    public void setDeferredCollection(boolean deferred) {
        getPrefs().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    public SparseArray<Long> getTriggerTimestamps() {
        Bundle bundle = this.triggerTimestamps.getBundle();
        SparseArray<Long> timestamps = new SparseArray<>();
        for (String id : bundle.keySet()) {
            // Keys must be decimal ints, as saveTriggerTimestamps writes them; any other key makes
            // parseInt throw NumberFormatException.
            timestamps.put(Integer.parseInt(id), bundle.getLong(id));
        }
        return timestamps;
    }

    public void saveTriggerTimestamps(SparseArray<Long> timestamps) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < timestamps.size(); i++) {
            // Id 7 with timestamp 1000 is stored as key "7" holding 1000, which
            // getTriggerTimestamps reads back as 7 mapped to 1000.
            bundle.putLong(String.valueOf(timestamps.keyAt(i)), timestamps.valueAt(i));
        }
        // Replaces the stored bundle whole, so any id left out of timestamps is dropped.
        this.triggerTimestamps.setBundle(bundle);
    }
}
