// Stand-in for the remote ad-load callback under the name dispatch3's ad callbacks hold: the same callback as zzbwa.
package ads;

import com.google.android.gms.internal.ads.zzbwa;

public class LoadCallback extends zzbwa {
}
