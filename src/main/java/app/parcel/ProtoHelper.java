/*
 * Converts measurement batches between a length-prefixed byte layout and the proto builder types,
 * renders a batch as text, and packs one event record into a bundle body. mergeInto reads a
 * big-endian int count, then for each bundle a long timestamp, an int length and that many body
 * bytes.
 */
package app.parcel;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzht;
import com.google.android.gms.internal.measurement.zzhv;
import com.google.android.gms.internal.measurement.zzhw;
import com.google.android.gms.internal.measurement.zzmm;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class ProtoHelper {
    public static zzht mergeInto(zzht builder, byte[] bytes) throws zzmm {
        try {
            ByteBuffer in = ByteBuffer.wrap(bytes);
            // A count of zero or less reads no bundles. Example: bytes 00000001, an 8-byte
            // timestamp, 00000002 and two body bytes make 18 bytes and add one bundle with a
            // 2-byte body.
            for (int count = in.getInt(); count > 0; count--) {
                long uploadTimestamp = in.getLong();
                byte[] body = new byte[in.getInt()];
                in.get(body);
                builder.bundles.add(new zzhw(uploadTimestamp, body));
            }
            // A count smaller than the data it precedes leaves bytes here and is rejected. Bundles
            // already added stay in the builder.
            if (in.hasRemaining()) {
                throw new zzmm("Trailing bytes after batch");
            }
            return builder;
        } catch (BufferUnderflowException | NegativeArraySizeException e) {
            throw new zzmm("Truncated batch");
        }
    }

    /**
     * Shows each bundle's timestamp and body length, never the body bytes; an empty batch gives
     * "batch {\n}".
     */
    public String describe(zzhv batch) {
        StringBuilder text = new StringBuilder("batch {\n");
        for (zzhw bundle : batch.bundles) {
            text.append("  bundle { upload_timestamp: ").append(bundle.uploadTimestamp)
                    .append(" body_size: ").append(bundle.body.length).append(" }\n");
        }
        return text.append("}").toString();
    }

    public zzhw toProto(EventRecord record) {
        Parcel parcel = Parcel.obtain();
        try {
            // The write order is the layout of the body, so any reader must take the fields in
            // this same order.
            parcel.writeString(record.appId);
            parcel.writeString(record.name);
            parcel.writeString(record.origin);
            parcel.writeLong(record.previousTimestamp);
            parcel.writeBundle(record.params);
            return new zzhw(record.timestamp, parcel.marshall());
        } finally {
            // Recycled in finally, so the pooled Parcel returns even if a write throws; marshall
            // has already produced the bytes.
            parcel.recycle();
        }
    }
}
