package app.mediautil;

/** Keeps the device's current network type. */
public final class ConnectivityMonitor {

    private int networkType;

    public ConnectivityMonitor(int networkType) {
        this.networkType = networkType;
    }

    public synchronized int networkType() {
        return this.networkType;
    }
}
