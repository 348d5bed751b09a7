/*
 * Empty final implementation of the library interface zzbfn.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzbfn;

public final class NativeAdViewDelegate implements zzbfn {
}
