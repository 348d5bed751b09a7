// Stand-in for a shrunk pooled SQL query: its SQL, its bound arguments (bindNull, bindString) and release.
package I1;

import android.database.sqlite.SQLiteProgram;

public class RoomSQLiteQuery {
    public final String sql;
    public Object[] args;

    private RoomSQLiteQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /**
     * Room reuses pooled queries here and release() returns them to the pool; this stub always
     * builds a new one.
     */
    public static RoomSQLiteQuery acquire(int argCount, String sql) {
        return new RoomSQLiteQuery(argCount, sql);
    }

    public void bindNull(int index) {
        this.args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        this.args[index - 1] = value;
    }

    public void release() {
        this.args = new Object[0];
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < this.args.length; i++) {
            if (this.args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, (String) this.args[i]);
            }
        }
    }
}
