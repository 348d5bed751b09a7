/*
 * Holds one mutable listener reference of the library type zzble.
 */
package ads;

import com.google.android.gms.internal.ads.zzble;

public final class InitCallback {

    public zzble listener;
}
