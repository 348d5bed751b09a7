/*
 * Implements InstanceFactory by calling the factory of the wrapped ComponentSpec inside a trace
 * section named by the name field.
 */
package wrappers;

import app.dispatch.Container;
import factory.InstanceFactory;
import registry.ComponentSpec;
import util.TraceSections;

// Runs the wrapped component's factory inside a trace section named after the component.
public class TaggedFactory implements InstanceFactory {
    public final int kind;
    public final String name;
    public final ComponentSpec component;

    public TaggedFactory(int kind, String name, ComponentSpec component) {
        this.kind = kind;
        this.name = name;
        this.component = component;
    }

    @Override
    public Object registerComponents(Container container) {
        TraceSections.beginSection(this.name);
        try {
            return this.component.factory.registerComponents(container);
        } finally {
            TraceSections.endSection();
        }
    }
}
