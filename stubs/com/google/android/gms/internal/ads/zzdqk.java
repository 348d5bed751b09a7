// Stand-in for the ads SDK's trace record: named values kept in the order they were added.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public final class zzdqk {
    public final Map<String, String> values = new LinkedHashMap<>();

    public void zza(String key, String value) {
        this.values.put(key, value);
    }
}
