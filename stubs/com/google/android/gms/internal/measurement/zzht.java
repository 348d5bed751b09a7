// Stand-in for a measurement proto batch builder: bundles read and replaced by index, zzba builds the batch.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class zzht {
    public final List<zzhw> bundles = new ArrayList<>();

    public int zza() {
        return this.bundles.size();
    }

    public zzhw zzh(int index) {
        return this.bundles.get(index);
    }

    public zzht zze(int index, zzhw bundle) {
        this.bundles.set(index, bundle);
        return this;
    }

    public zzhv zzba() {
        return new zzhv(new ArrayList<>(this.bundles));
    }
}
