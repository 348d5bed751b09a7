// Stand-in for the ads SDK's response info: which response an ad came from.
package com.google.android.gms.ads;

public final class ResponseInfo {
}
