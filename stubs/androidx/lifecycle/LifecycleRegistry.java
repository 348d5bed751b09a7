// Stand-in for the lifecycle registry: records handled events and moves to each event's target state.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {

    public final List<Lifecycle.Event> events = new ArrayList<>();
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public void handleLifecycleEvent(Lifecycle.Event event) {
        this.events.add(event);
        this.state = event.getTargetState();
    }
}
