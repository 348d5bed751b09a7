/*
 * A callback told when a native ad has loaded, receiving the loaded NativeAd.
 */
package app.nativead;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
}
