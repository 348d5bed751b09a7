/*
 * Told of each load's outcome with elapsed and load durations; on error it returns whether to
 * retry.
 */
package app.loader;

import app.load.LoadErrorAction;

import java.io.IOException;

public interface LoaderCallback {
    LoadErrorAction onLoadError(Loadable loadable, long elapsedMs, long loadDurationMs, IOException error, int errorCount);

    void onLoadCanceled(Loadable loadable, long elapsedMs, long loadDurationMs, boolean released);

    void onLoadCompleted(Loadable loadable, long elapsedMs, long loadDurationMs);
}
