/*
 * Shared load error actions: one that stops retrying and one that retries.
 */
package app.loader;

import app.load.LoadErrorAction;

public final class Loader {
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(false);
    public static final LoadErrorAction DEFAULT_ERROR_ACTION = new LoadErrorAction(true);
}
