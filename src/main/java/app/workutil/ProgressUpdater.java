/*
 * Keeps a WorkDatabase reference and a fixed log tag, TAG.
 */
package app.workutil;

import androidx.work.impl.WorkDatabase;

public final class ProgressUpdater {
    public static final String TAG = "WorkProgressUpdater";
    public final WorkDatabase database;

    public ProgressUpdater(WorkDatabase database) {
        this.database = database;
    }
}
