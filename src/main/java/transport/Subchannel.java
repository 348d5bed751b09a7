/*
 * A mutable holder for a subchannel's transport and any pending shutdown object.
 */
package transport;

public final class Subchannel {

    public Transport transport;
    public Object pendingShutdown;
}
