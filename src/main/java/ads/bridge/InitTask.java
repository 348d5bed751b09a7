/*
 * Runnable that performs ads initialization on whichever thread executes it, by calling
 * initializeOnCurrentThread with the stored context; the caller chooses the thread by where it
 * submits the task.
 */
package ads.bridge;

import android.content.Context;

public final class InitTask implements Runnable {
    public final AdsInitializer initializer;
    public final Context context;
    public final int pool;

    public InitTask(AdsInitializer initializer, Context context, int pool) {
        this.initializer = initializer;
        this.context = context;
        this.pool = pool;
    }

    @Override
    public void run() {
        this.initializer.initializeOnCurrentThread(this.context);
    }
}
