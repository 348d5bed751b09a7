/*
 * Holds one shared FailedResult instance for receives that produced no element.
 */
package app.channels;

public final class ChannelResults {

    public static final FailedResult failed = new FailedResult();
}
