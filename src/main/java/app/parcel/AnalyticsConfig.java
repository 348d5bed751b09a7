/*
 * Reads analytics settings for its host: feature flags by app id, a constant version number, and
 * boolean values from the app's manifest meta-data. Each boolean lookup reads the meta-data Bundle
 * from PackageManager again. Unreadable meta-data and a missing key both become null, which
 * callers turn into false or into an unset consent state.
 */
package app.parcel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class AnalyticsConfig extends ScionComponent {
    public String debugApp;

    public AnalyticsConfig(AdsManager manager) {
        super(manager);
    }

    public boolean isEnabled(String appId, FlagKey flag) {
        // Only an explicit Boolean.TRUE counts; a flag value of null or false both give false.
        return Boolean.TRUE.equals(flag.get(appId));
    }

    public long getVersion() {
        return 119002L;
    }

    /** The app's manifest meta-data, or null when it cannot be read. */
    public Bundle getMetadata() {
        // host is cast to AdsManager to reach its context and logger, so any other host type would
        // throw ClassCastException here.
        AdsManager manager = (AdsManager) this.host;
        Context context = manager.context;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                manager.logger.error.log("Failed to load metadata: PackageManager is null");
                return null;
            }
            return pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            manager.logger.error.logArg(e, "Failed to load metadata: Package name not found");
            return null;
        }
    }

    public Boolean getBoolean(String key) {
        Bundle metadata = getMetadata();
        // Returns null for missing meta-data and for a missing key alike, so callers can tell
        // absent from false; a present key is read with Bundle.getBoolean.
        return metadata == null || !metadata.containsKey(key) ? null : metadata.getBoolean(key);
    }

    /** The manifest default for a consent: unset, granted or denied. */
    public ConsentState getConsentDefault(String key, boolean dma) {
        Boolean value = getBoolean(key);
        // Key absent gives UNINITIALIZED, true gives GRANTED, and false gives DENIED.
        return value == null ? ConsentState.UNINITIALIZED : value ? ConsentState.GRANTED : ConsentState.DENIED;
    }

    public boolean isTestEnvironment() {
        // An absent key or unreadable meta-data counts as false.
        return Boolean.TRUE.equals(getBoolean("google_analytics_test_environment"));
    }

    public boolean isDeferredCollection() {
        return Boolean.TRUE.equals(getBoolean("google_analytics_deferred_analytics_collection"));
    }
}
