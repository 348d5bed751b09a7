/*
 * Pairs an Intent with its own TaskCompletionSource, so the Task tied to this piece of work can be
 * completed once the intent has been handled.
 */
package app.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentWork {

    public final Intent intent;
    public final TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();

    public IntentWork(Intent intent) {
        this.intent = intent;
    }
}
