package app.netlog;

/** Guards writes to the network log. */
public final class NetworkLog {
    public static final Object lock = new Object();
}
