package profile;

import android.content.Context;

// Deferred profile work; kind 0 records in the app's preferences when the profile was written.
public final class DelayedWork implements Runnable {
    public final Context context;
    public final int kind;

    public DelayedWork(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            this.context.getSharedPreferences("profile", Context.MODE_PRIVATE).edit()
                    .putLong("written", System.currentTimeMillis()).apply();
        }
    }
}
