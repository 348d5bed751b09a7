// Stand-in for a shrunk pooled SQL query: its SQL, its bound arguments (h binds NULL, i a String) and release (j).
package I1;

import android.database.sqlite.SQLiteProgram;

public class j_2 {
    public final String sql;
    public Object[] args;

    private j_2(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static j_2 f(int argCount, String sql) {
        return new j_2(argCount, sql);
    }

    public void h(int index) {
        this.args[index - 1] = null;
    }

    public void i(int index, String value) {
        this.args[index - 1] = value;
    }

    public void j() {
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
