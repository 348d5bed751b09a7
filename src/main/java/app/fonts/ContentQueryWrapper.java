package app.fonts;

import android.database.Cursor;
import android.net.Uri;

/** Queries a font provider and releases it when closed. */
public interface ContentQueryWrapper {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
