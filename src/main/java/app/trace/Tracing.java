package app.trace;

/** Process-wide tracing; counts the tasks started under it. */
public final class Tracing {
    public static final Tracing impl = new Tracing();
    public static int startedTasks;

    public static void startTask() {
        startedTasks++;
    }
}
