/*
 * Immutable set of three request switches, fixed at construction: whether ads are enabled, whether
 * they are personalized and whether test mode is on.
 */
package ads.api;

public final class RequestOptions {
    public final boolean adsEnabled;
    public final boolean personalizedAds;
    public final boolean testMode;

    public RequestOptions(boolean adsEnabled, boolean personalizedAds, boolean testMode) {
        this.adsEnabled = adsEnabled;
        this.personalizedAds = personalizedAds;
        this.testMode = testMode;
    }
}
