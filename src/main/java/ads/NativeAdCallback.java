/*
 * Callback object bound for life to the AdOwner given at construction.
 */
package ads;

public final class NativeAdCallback {

    public final AdOwner owner;

    public NativeAdCallback(AdOwner owner) {
        this.owner = owner;
    }
}
