/*
 * Holds the Subchannel whose transport this closer works on.
 */
package transport;

public final class TransportCloser {

    public final Subchannel subchannel;

    public TransportCloser(Subchannel subchannel) {
        this.subchannel = subchannel;
    }
}
