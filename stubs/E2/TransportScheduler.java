// Stand-in for a shrunk transport scheduler: backends by name (backendRegistry), an executor (executor) and the events it stored (storedEvents).
package E2;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class TransportScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportScheduler");

    public final A2.BackendRegistry backendRegistry;
    public final H2.JobExecutor executor;
    public final List<Object[]> storedEvents = new ArrayList<>();

    public TransportScheduler(A2.BackendRegistry backendRegistry, H2.JobExecutor executor) {
        this.backendRegistry = backendRegistry;
        this.executor = executor;
    }
}
