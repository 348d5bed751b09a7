/*
 * Pairs a SerialExecutor with a callback Runnable; both are fixed at construction.
 */
package app.work;

import app.executors.SerialExecutor;

public final class WorkController {

    public final SerialExecutor executor;
    public final Runnable callback;

    public WorkController(SerialExecutor executor, Runnable callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
