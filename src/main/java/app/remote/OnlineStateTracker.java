/*
 * Tracks an online state code and keeps the latest offline warning, which is also logged as a
 * warning under the class's tag.
 */
package app.remote;

import android.util.Log;
import app.timers.DelayedTask;

// Online state: 1 unknown, 2 online, 3 offline.
public final class OnlineStateTracker {

    public int state = 1;
    public DelayedTask offlineTimer;
    public String lastWarning;

    public void logOfflineWarning(String message) {
        this.lastWarning = message;
        Log.w("OnlineStateTracker", message);
    }

    public void updateState(int newState) {
        this.state = newState;
    }
}
