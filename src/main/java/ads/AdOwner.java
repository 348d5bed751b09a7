/*
 * Mutable holder of one LoadCallback; NativeAdCallback keeps a reference to such an owner.
 */
package ads;

public final class AdOwner {

    public LoadCallback callback;
}
