/*
 * Registers components into a container and returns an object.
 */
package factory;

import app.dispatch.Container;

public interface InstanceFactory {
    Object registerComponents(Container container);
}
