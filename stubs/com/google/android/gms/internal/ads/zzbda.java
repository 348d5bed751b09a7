// Stand-in for a server-set ads flag: reads its set value, or its default while none is set.
package com.google.android.gms.internal.ads;

public final class zzbda {
    public final Object defaultValue;
    public volatile Object value;

    public zzbda(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object zze() {
        Object current = this.value;
        return current != null ? current : this.defaultValue;
    }
}
