/*
 * Listener for an ad's lifecycle events, from load success or failure to clicks, opens, closes and
 * impressions.
 */
package ads.api;

public interface AdListener {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(LoadError error);

    void onAdImpression();

    void onAdLoaded();

    void onAdOpened();

    void onAdSwipeGestureClicked();
}
