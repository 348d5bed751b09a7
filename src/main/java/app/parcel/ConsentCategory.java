package app.parcel;

public enum ConsentCategory {
    /**
     * Ads/Analytics consent type.
     */
    STORAGE(ConsentSignal.AD_STORAGE, ConsentSignal.ANALYTICS_STORAGE),

    /**
     * Ads DMA consent type.
     */
    DMA(ConsentSignal.AD_USER_DATA);

    public final ConsentSignal[] consentTypes;

    ConsentCategory(final ConsentSignal... consentTypes) {
        this.consentTypes = consentTypes;
    }
}
