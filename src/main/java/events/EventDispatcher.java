/*
 * Empty final class with no state or behavior of its own.
 */
package events;

public final class EventDispatcher {
}
