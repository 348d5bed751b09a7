// Stand-in for the ads SDK's adapter-initialization options parcel sent to the settings service.
package com.google.android.gms.internal.ads;

public final class zzbok {
}
