// Stand-in for a measurement proto bundle: an upload timestamp and an opaque body; zzch gives an editable copy, zzcd the bytes.
package com.google.android.gms.internal.measurement;

import java.nio.ByteBuffer;

public final class zzhw {
    public long uploadTimestamp;
    public final byte[] body;

    public zzhw(long uploadTimestamp, byte[] body) {
        this.uploadTimestamp = uploadTimestamp;
        this.body = body;
    }

    public zzhw zzch() {
        return new zzhw(this.uploadTimestamp, this.body);
    }

    public void zzaA(long uploadTimestamp) {
        this.uploadTimestamp = uploadTimestamp;
    }

    public byte[] zzcd() {
        return ByteBuffer.allocate(12 + this.body.length).putLong(this.uploadTimestamp).putInt(this.body.length).put(this.body).array();
    }
}
