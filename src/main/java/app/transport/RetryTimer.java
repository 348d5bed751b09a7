/*
 * Holds a pending call and the ScheduledFuture scheduled for it; both are mutable.
 */
package app.transport;

import java.util.concurrent.ScheduledFuture;

public final class RetryTimer {

    public PendingCall pending;
    public ScheduledFuture<?> scheduledFuture;
}
