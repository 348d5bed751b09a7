// Stand-in for the ads SDK's flag store: a flag reads its set value, or its default when none was set.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class zzbbw {
    public final Map<zzbbp, Object> values = new HashMap<>();

    public boolean zze() {
        return zzbby.context != null;
    }

    public Object zzb(zzbbp flag) {
        synchronized (this.values) {
            return this.values.containsKey(flag) ? this.values.get(flag) : flag.defaultValue;
        }
    }
}
