/*
 * Wraps an Intent as a unit of work; complete() only sets the completed flag, which nothing here
 * resets.
 */
package jobwork;

import android.content.Intent;

public final class WorkItem {

    public final Intent intent;
    public boolean completed;

    public WorkItem(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public void complete() {
        this.completed = true;
    }
}
