/*
 * Holds the service version, trigger eligibility and a package-to-app-id map, and checks an app id
 * against that map.
 */
package app.parcel;

import java.util.HashMap;

// What the device tells about the measurement service and this app.
public final class EnvironmentInfo extends HostComponent {

    public final HashMap<String, String> appIdsByPackage = new HashMap<>();
    public int serviceVersion;
    public int triggerEligibility;

    public EnvironmentInfo(AdsManager host) {
        super(host);
    }

    public int getServiceVersion() {
        return this.serviceVersion;
    }

    public int getTriggerEligibility() {
        return this.triggerEligibility;
    }

    public boolean matchesAppId(String packageName, String appId) {
        // Returns false for a null appId or an unmapped package, and true only when the stored id
        // equals appId.
        return appId != null && appId.equals(this.appIdsByPackage.get(packageName));
    }
}
