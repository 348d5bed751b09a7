package app.load;

/** What a loader does after a load error: retry or not. */
public final class LoadErrorAction {
    public final boolean retry;

    public LoadErrorAction(boolean retry) {
        this.retry = retry;
    }
}
