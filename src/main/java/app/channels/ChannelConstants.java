/*
 * Holds the segment length and identity-compared sentinel objects shared across the channel code.
 */
package app.channels;

public final class ChannelConstants {

    /**
     * Length of each QueueSegment's cells array.
     */
    public static final int segmentSize = 32;
    // Cell contents and updateCell answers.
    public static final Object interruptedReceive = new Object();
    public static final Object suspendMarker = new Object();
    public static final Object failedMarker = new Object();
    public static final Object noWaiterMarker = new Object();
    public static final Object taken = new Object();
}
