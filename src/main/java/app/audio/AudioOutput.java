package app.audio;

import java.util.concurrent.ExecutorService;

/** Audio output: audio tracks are released on a shared executor that lives while releases are pending. */
public final class AudioOutput {

    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioOutput() {
    }
}
