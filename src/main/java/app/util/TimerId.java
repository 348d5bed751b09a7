/*
 * Names for delayed tasks, passed to WorkerQueue.enqueueAfterDelay with each action.
 */
package app.util;

public enum TimerId {
    HEALTH_CHECK_TIMEOUT,
    STREAM_RETRY
}
