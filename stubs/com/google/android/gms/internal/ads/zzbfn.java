// Stand-in for the ads SDK's native ad view delegate interface.
package com.google.android.gms.internal.ads;

public interface zzbfn {
}
