/*
 * Immutable description of a component: its name, provided interfaces, dependencies, two int
 * settings, factory and published events.
 */
package registry;

import java.util.Set;

import factory.InstanceFactory;

public class ComponentSpec {
    public final String name;
    public final Set<?> providedInterfaces;
    public final Set<?> dependencies;
    public final int instantiation;
    public final int type;
    public final InstanceFactory factory;
    public final Set<?> publishedEvents;

    /**
     * Stores each set by reference without copying, so the caller's later changes to them stay
     * visible.
     */
    public ComponentSpec(String name, Set<?> providedInterfaces, Set<?> dependencies, int instantiation, int type,
            InstanceFactory factory, Set<?> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
