/*
 * Passes load results on to an AdLoadCallback. On success it hands over the zzblt object given at
 * construction, and on failure a converted load error. Nothing is passed on when the callback is
 * null.
 */
package ads.bridge;

import ads.api.AdLoadCallback;

import com.google.android.gms.internal.ads.zzblt;

public final class LoadCallbackForwarder extends LoadCallbackBase {
    public final AdLoadCallback listener;
    public final zzblt nativeAd;

    public LoadCallbackForwarder(AdLoadCallback adLoadCallback, zzblt zzblt) {
        this.listener = adLoadCallback;
        this.nativeAd = zzblt;
    }

    @Override
    public final void onFailedToLoad(EventInfo eventInfo) {
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            adLoadCallback.onAdFailedToLoad(eventInfo.toLoadError());
        }
    }

    @Override
    public final void onLoaded() {
        AdLoadCallback adLoadCallback = this.listener;
        // A success with a null zzblt object is dropped, so the callback sees neither a load nor a
        // failure.
        if (adLoadCallback != null && this.nativeAd != null) {
            adLoadCallback.onAdLoaded(this.nativeAd);
        }
    }
}
