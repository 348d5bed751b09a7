/*
 * Listener with start and stop callbacks that take no arguments.
 */
package media;

public interface MediaListener {
    void start();

    void stop();
}
