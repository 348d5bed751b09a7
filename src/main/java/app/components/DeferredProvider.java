package app.components;

import app.inject.ProviderHandler;

/** A provider whose delegate is supplied later, once; a pending handler hears when it arrives. */
public final class DeferredProvider {

    public static final Object UNSET = new Object();

    public volatile Object delegate = UNSET;
    public ProviderHandler pendingHandler;

    public DeferredProvider(ProviderHandler pendingHandler) {
        this.pendingHandler = pendingHandler;
    }
}
