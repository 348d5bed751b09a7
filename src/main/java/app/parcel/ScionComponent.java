package app.parcel;

// A part of the measurement host that is registered with it, then initialized once on its worker.
public abstract class ScionComponent extends ManagedComponent {
    public final Object host;

    public ScionComponent(AdsManager manager) {
        super(manager);
        this.host = manager;
    }

    /** Returns true when the host's startup initializes this component itself. */
    @Override
    public boolean onInitialize() {
        return false;
    }

    public final void register() {
        initialize();
    }

    public final void checkOnWorkerThread() {
        verify();
    }

    public final void checkInitialized() {
        assertInitialized();
    }
}
