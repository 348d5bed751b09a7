/*
 * Holds a connector object and has no behaviour.
 */
package tasks;

public class ConnectionTask {

    public final Object connector;

    public ConnectionTask(Object connector) {
        this.connector = connector;
    }
}
