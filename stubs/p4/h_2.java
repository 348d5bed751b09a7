// Stand-in for a shrunk executor holder: c runs work on the calling thread.
package p4;

import java.util.concurrent.Executor;

public final class h_2 {
    public static final Executor c = Runnable::run;
}
