package app.overlay;

import com.google.android.gms.internal.ads.zzceb;

/** An ad overlay and the ad web view attached to it, if any. */
public final class AdOverlay {
    public zzceb adWebView;
}
