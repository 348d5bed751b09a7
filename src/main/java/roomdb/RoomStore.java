/*
 * Gives access to the database through its open helper. Both isOpen and query go through
 * writableDatabase to the same DatabaseWrapper.
 */
package roomdb;

import android.database.Cursor;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import query.SimpleQuery;

public final class RoomStore {

    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final RoomOpenHelper openHelper;
    public final boolean walEnabled;

    public RoomStore(RoomOpenHelper openHelper, boolean walEnabled) {
        this.openHelper = openHelper;
        this.walEnabled = walEnabled;
    }

    /**
     * Reads the open state from the underlying SQLiteDatabase, which it reaches through the
     * wrapper's database field.
     */
    public boolean isOpen() {
        return this.openHelper.writableDatabase().database.isOpen();
    }

    public Cursor query(SimpleQuery query) {
        return this.openHelper.writableDatabase().query(query);
    }
}
