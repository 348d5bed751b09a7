package app.parcel;

public enum ConsentType {
    CONSENT,

    /**
     * Legitimate interest consent type.
     */
    LEGITIMATE_INTEREST,

    /**
     * Flexible consent type.
     */
    FLEXIBLE_CONSENT,

    /**
     * Flexible legitimate interest consent type.
     */
    FLEXIBLE_LEGITIMATE_INTEREST,

    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA;

}
