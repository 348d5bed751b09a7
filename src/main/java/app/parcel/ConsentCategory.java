/*
 * Groups consent types into categories; STORAGE covers ad and analytics storage, and DMA covers
 * only ad user data.
 */
package app.parcel;

public enum ConsentCategory {
    /**
     * Ads/Analytics consent type.
     */
    STORAGE(ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE),

    /**
     * Ads DMA consent type.
     */
    DMA(ConsentType.AD_USER_DATA);

    public final ConsentType[] consentTypes;

    ConsentCategory(final ConsentType... consentTypes) {
        this.consentTypes = consentTypes;
    }
}
