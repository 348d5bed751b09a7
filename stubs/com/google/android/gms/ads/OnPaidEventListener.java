// Stand-in for the ads SDK's paid-event listener type.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
}
