package app.inject;

/** Provides one given instance. */
public final class InstanceFactory {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }
}
