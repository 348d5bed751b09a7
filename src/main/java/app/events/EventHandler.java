/*
 * Callback that is handed each published event with its payload.
 */
package app.events;

public interface EventHandler {
    void handle(PublishedEvent event);
}
