package app.core;

/** The store's connection to the backend. */
public final class RemoteStore {

    public volatile boolean networkEnabled = true;
}
