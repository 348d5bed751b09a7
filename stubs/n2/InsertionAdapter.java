// Stand-in for a shrunk insertion adapter of the work database: kind picks the table a row goes to.
package n2;

import androidx.work.impl.WorkDatabase_Impl;

public class InsertionAdapter {
    public final WorkDatabase_Impl database;
    public final int kind;

    public InsertionAdapter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void insert(KeyValueRow entity) {
        String sql;
        switch (this.kind) {
            case 1:
                sql = "INSERT OR IGNORE INTO WorkTag (tag, work_spec_id) VALUES (?, ?)";
                break;
            case 3:
                sql = "INSERT OR REPLACE INTO Preference (`key`, long_value) VALUES (?, ?)";
                break;
            case 6:
                sql = "INSERT OR IGNORE INTO WorkName (name, work_spec_id) VALUES (?, ?)";
                break;
            default:
                sql = "INSERT OR IGNORE INTO Dependency (work_spec_id, prerequisite_id) VALUES (?, ?)";
        }
        this.database.db.execSQL(sql, new Object[] {entity.key, entity.value});
    }
}
