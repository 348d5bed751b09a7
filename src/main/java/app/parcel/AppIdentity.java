/*
 * A component holding the app's identity: package, installer, version, display name, install time,
 * ids, safelisted events and test-device state. Each id getter calls checkInitialized before
 * reading its field, and onInitialize reports success without setting anything.
 */
package app.parcel;

import java.util.List;

public final class AppIdentity extends ScionComponent {
    /**
     * The primitive arguments are boxed into these fields, so they are never null after
     * construction.
     */
    public final Long sdkVersion;
    public final Long dynamiteVersion;
    public String packageName;
    public String installerPackage;
    public String versionName;
    public int versionCode;
    public String appName;
    public long installTimestamp;
    public String gmpAppId;
    public String admobAppId;
    public List<String> safelistedEvents;
    public int testDevice;
    public String lastSetId;

    public AppIdentity(AdsManager manager, long sdkVersion, long dynamiteVersion) {
        super(manager);
        this.sdkVersion = sdkVersion;
        this.dynamiteVersion = dynamiteVersion;
    }

    @Override
    public boolean onInitialize() {
        return true;
    }

    /**
     * The app id returned here is the packageName field.
     */
    public String getAppId() {
        checkInitialized();
        return this.packageName;
    }

    public String getGmpAppId() {
        checkInitialized();
        return this.gmpAppId;
    }

    public String getAdmobAppId() {
        checkInitialized();
        return this.admobAppId;
    }

    /**
     * Only logs lastSetId at verbose level; no field is changed.
     */
    public void handleIdChange() {
        ((AdsManager) this.host).logger.verbose.logArg(this.lastSetId, "Id changed, new id");
    }
}
