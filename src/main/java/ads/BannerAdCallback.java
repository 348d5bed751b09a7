/*
 * Mutable holder for a single LoadCallback, with no behaviour of its own.
 */
package ads;

public final class BannerAdCallback {

    public LoadCallback callback;
}
