package app.android;

import android.os.Handler;

// Dispatches resumptions onto a Handler's thread.
public final class HandlerDispatcher {

    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
