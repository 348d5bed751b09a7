/*
 * An upload row with its id, payload, URL, headers, type, creation time and debug text. Only
 * payload and debugText can be replaced after construction.
 */
package app.parcel;

import android.os.Bundle;

public final class ListItem {
    public final long rowId;
    public byte[] payload;
    public final String url;
    public final Bundle headers;
    public final int type;
    public final long createdAt;
    public String debugText;

    public ListItem(long rowId, byte[] payload, String url, Bundle headers, int type, long createdAt, String debugText) {
        this.rowId = rowId;
        this.payload = payload;
        this.url = url;
        this.headers = headers;
        this.type = type;
        this.createdAt = createdAt;
        this.debugText = debugText;
    }
}
