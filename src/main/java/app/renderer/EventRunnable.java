package app.renderer;

import app.audio.AudioEventDispatcher;

/** Delivers one audio event to the dispatcher's listener; kind 6 is an audio sink error. */
public final class EventRunnable implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final Object arg;
    public final int kind;

    public EventRunnable(AudioEventDispatcher dispatcher, Object arg, int kind) {
        this.dispatcher = dispatcher;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind != 6) {
            throw new IllegalStateException("Unknown kind " + this.kind);
        }
        this.dispatcher.sinkErrorListener.accept((Exception) this.arg);
    }
}
