/*
 * An event carrying one payload of any type, fixed at construction.
 */
package app.events;

public final class PublishedEvent {

    public final Object payload;

    public PublishedEvent(Object payload) {
        this.payload = payload;
    }
}
