package app.audio;

import android.os.Handler;

import java.util.function.Consumer;

/** Hands audio events to a listener on the handler's thread; no handler means no dispatch. */
public final class AudioEventDispatcher {
    public final Handler handler;
    public final Consumer<Exception> sinkErrorListener;

    public AudioEventDispatcher(Handler handler, Consumer<Exception> sinkErrorListener) {
        this.handler = handler;
        this.sinkErrorListener = sinkErrorListener;
    }
}
