/*
 * One WorkProgress row to write: the work spec id and its progress data.
 */
package app.workmodel;

import app.work.WorkData;

public final class ProgressEntry {
    public final String workSpecId;
    public final WorkData progress;

    public ProgressEntry(String workSpecId, WorkData progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
