/*
 * Callback that accepts a layout info object of any type.
 */
package app.layout;

public interface LayoutConsumer {
    void accept(Object info);
}
