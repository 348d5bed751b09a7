package app.loadstate;

/** Whether loaded state is ready; read and written under LOCK. */
public final class LoadState {
    public static final Object LOCK = new Object();
    public static boolean ready;
}
