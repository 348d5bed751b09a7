/*
 * Passes ad lifecycle events on to an AdListener, calling the matching method for clicks, closes,
 * failed loads, impressions, loads, opens and swipe clicks. A null listener turns each forward
 * into a no-op. onEmpty and onNoop have empty bodies, so those events are dropped.
 */
package ads.bridge;

import ads.api.AdListener;

public final class AdListenerForwarder extends AdListenerBase {
    public final AdListener listener;

    public AdListenerForwarder(AdListener adListener) {
        this.listener = adListener;
    }

    @Override
    public final void onClicked() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    @Override
    public final void onClosed() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    @Override
    public final void onEmpty(int i) {
    }

    @Override
    public final void onFailedToLoad(EventInfo eventInfo) {
        AdListener adListener = this.listener;
        if (adListener != null) {
            // The listener gets the load error from toLoadError, not the raw event info.
            adListener.onAdFailedToLoad(eventInfo.toLoadError());
        }
    }

    @Override
    public final void onImpression() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }

    @Override
    public final void onNoop() {
    }

    @Override
    public final void onLoaded() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    @Override
    public final void onOpened() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }

    @Override
    public final void onSwipeClicked() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            // Swipe-gesture clicks go to their own callback, separate from onAdClicked.
            adListener.onAdSwipeGestureClicked();
        }
    }
}
