// Stand-in for the ads SDK's signal callback handed to a signal target.
package com.google.android.gms.internal.ads;

public interface zzbyc {
}
