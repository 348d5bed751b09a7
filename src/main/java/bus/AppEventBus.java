/*
 * An event bus type that declares no methods of its own.
 */
package bus;

public interface AppEventBus {
}
