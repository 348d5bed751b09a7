/*
 * Forwards to android Trace. Each beginSection must be closed by an endSection on the same thread.
 */
package util;

import android.os.Trace;

public final class TraceSections {
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
