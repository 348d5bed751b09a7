/*
 * Empty class with no fields or methods.
 */
package app.queue;

public final class HandlerQueue {
}
