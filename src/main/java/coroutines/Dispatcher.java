/*
 * Takes events one at a time through its single dispatch method.
 */
package coroutines;

import app.tasks2.Event;

public interface Dispatcher {
    void dispatch(Event event);
}
