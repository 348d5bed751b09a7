/*
 * Immutable record of one stored batch awaiting upload: the app and database row it came from, the
 * batch itself, its target URL and headers, its type, and its retry bookkeeping.
 */
package app.parcel;

import com.google.android.gms.internal.measurement.zzhv;

import java.util.Map;

public final class QueuedBatch {
    public final String appId;
    public final long rowId;
    public final zzhv batch;
    public final String url;
    /**
     * A raw Map kept by reference, so later changes by the caller show here.
     */
    public final Map headers;
    public final BatchType type;
    public final long createdAt;
    public final int retryCount;
    public final long lastUploadMillis;

    public QueuedBatch(String appId, long rowId, zzhv batch, String url, Map headers, BatchType type, long createdAt, int retryCount, long lastUploadMillis) {
        this.appId = appId;
        this.rowId = rowId;
        this.batch = batch;
        this.url = url;
        this.headers = headers;
        this.type = type;
        this.createdAt = createdAt;
        this.retryCount = retryCount;
        this.lastUploadMillis = lastUploadMillis;
    }
}
