// Stand-in for a shrunk insertion adapter of the work database: kind picks the table a row goes to.
package n2;

import androidx.work.impl.WorkDatabase_Impl;

public class b_2 {
    public final WorkDatabase_Impl a;
    public final int kind;

    public b_2(WorkDatabase_Impl database, int kind) {
        this.a = database;
        this.kind = kind;
    }

    public void e(c_2 entity) {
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
        this.a.db.execSQL(sql, new Object[] {entity.a, entity.b});
    }
}
