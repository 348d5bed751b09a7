// Stand-in for the ads SDK's flag key: a name with its default value.
package com.google.android.gms.internal.ads;

public final class zzbbp {
    public final String name;
    public final Object defaultValue;

    public zzbbp(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
