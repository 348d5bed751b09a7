// Stand-in for a measurement proto batch: a list of bundles; zzcd gives the bytes, zzb a new builder.
package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class zzhv {
    public final List<zzhw> bundles;

    public zzhv(List<zzhw> bundles) {
        this.bundles = bundles;
    }

    public static zzht zzb() {
        return new zzht();
    }

    public byte[] zzcd() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ByteBuffer.allocate(4).putInt(this.bundles.size()).array());
        for (zzhw bundle : this.bundles) {
            out.writeBytes(bundle.zzcd());
        }
        return out.toByteArray();
    }
}
