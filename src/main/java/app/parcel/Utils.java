/*
 * Host-side helper component: it returns values to a wrapper callback in a bundle under key "r",
 * builds events after name checks, compares app ids, reads the platform version and permissions,
 * and tests whether the app's measurement receiver and service are enabled. Unlike its base,
 * onInitialize returns true.
 */
package app.parcel;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzcy;

import java.util.concurrent.atomic.AtomicLong;

public final class Utils extends ScionComponent {
    public final AtomicLong randomSeed = new AtomicLong();

    public Utils(AdsManager manager) {
        super(manager);
    }

    @Override
    public boolean onInitialize() {
        return true;
    }

    /**
     * A RemoteException from the callback is logged as a warning rather than thrown, so the caller
     * carries on.
     */
    public void returnLong(zzcy callback, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            callback.zze(bundle);
        } catch (RemoteException e) {
            ((AdsManager) this.host).logger.warn.logArg(e, "Error returning long value to wrapper");
        }
    }

    /**
     * Same reply path as returnLong, with the bytes under "r".
     */
    public void sendBytes(zzcy callback, byte[] bytes) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("r", bytes);
        try {
            callback.zze(bundle);
        } catch (RemoteException e) {
            ((AdsManager) this.host).logger.warn.logArg(e, "Error returning byte array to wrapper");
        }
    }

    /**
     * Returns null for a null or empty name and, when checkName is set, for a name that fails
     * isValidName; otherwise params are copied into a new Bundle, an empty one for null, so the
     * caller's later changes to its bundle don't reach the event.
     */
    public AnalyticsEvent createEvent(String name, Bundle params, String origin, long timestamp, boolean checkName) {
        if (TextUtils.isEmpty(name) || checkName && !isValidName("event", name)) {
            return null;
        }
        return new AnalyticsEvent(name, params == null ? new Bundle() : new Bundle(params), origin, timestamp);
    }

    /** A name is 1-40 letters, digits or underscores and starts with a letter. */
    public boolean isValidName(String kind, String name) {
        // "purchase_2" passes, "2purchase" fails the leading-letter rule, and a 41-character name
        // fails the length limit; each failure is logged with its kind and name.
        if (name == null || !name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
            ((AdsManager) this.host).logger.error.logArgs(kind, "Invalid name. Type, name", name);
            return false;
        }
        return true;
    }

    public boolean matchesDebugApp(String appId, String debugApp) {
        // A null or empty debugApp never matches; otherwise it is exact, case-sensitive equality.
        return !TextUtils.isEmpty(debugApp) && debugApp.equals(appId);
    }

    /** 1 when the platform's ad services are present (API 33 and later), else 0. */
    public long getAdServicesLevel() {
        return Build.VERSION.SDK_INT >= 33 ? 1L : 0L;
    }

    public boolean hasPermission(String permission) {
        // checkCallingOrSelfPermission checks the calling process during a binder call, and this
        // app otherwise.
        return ((AdsManager) this.host).context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Compares the GMP app ids, or the AdMob ids where a GMP id is missing; an empty side is no change. */
    public boolean appIdsChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        // Example: an empty gmpAppId with admobAppId "a" against stored GMP id "g" compares "a"
        // with "g" and returns true; if either side is empty after the fallback, the result is
        // false.
        String current = TextUtils.isEmpty(gmpAppId) ? admobAppId : gmpAppId;
        String stored = TextUtils.isEmpty(storedGmpAppId) ? storedAdmobAppId : storedGmpAppId;
        return !TextUtils.isEmpty(current) && !TextUtils.isEmpty(stored) && !current.equals(stored);
    }

    /**
     * Returns false when no such receiver is declared in this app; otherwise it returns the
     * enabled value from the component info.
     */
    public static boolean isReceiverEnabled(Context context) {
        try {
            return context.getPackageManager().getReceiverInfo(
                    new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Same test as isReceiverEnabled, for the measurement service.
     */
    public static boolean isServiceEnabled(Context context) {
        try {
            return context.getPackageManager().getServiceInfo(
                    new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
