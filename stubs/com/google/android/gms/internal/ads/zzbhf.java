// Stand-in for the ads SDK's local native ad view delegate factory.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

public interface zzbhf {
    zzbfn zza(Context context, NativeAdView adView, FrameLayout container);
}
