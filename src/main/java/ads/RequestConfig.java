/*
 * Immutable pair of ints; AdsInitializer starts with both set to -1, and PairInt copies them.
 */
package ads;

public final class RequestConfig {
    public final int primary;
    public final int secondary;

    public RequestConfig(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
