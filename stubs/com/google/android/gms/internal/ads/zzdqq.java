// Stand-in for the ads SDK's metrics event builder: collects named values for one event.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public final class zzdqq {
    public final Map<String, String> params = new LinkedHashMap<>();

    public zzdqq zzb(String key, String value) {
        this.params.put(key, value);
        return this;
    }
}
