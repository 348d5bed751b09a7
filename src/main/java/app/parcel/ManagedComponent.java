/*
 * A base for components that the manager counts and initializes once. Constructing one raises the
 * manager's expected count, and initialize marks the component done and bumps the initialized
 * count when onInitialize returns false.
 */
package app.parcel;

public abstract class ManagedComponent extends StateBoundComponent {
    public boolean initialized;

    public ManagedComponent(AdsManager manager) {
        super(manager);
        manager.expectedComponents++;
    }

    public abstract boolean onInitialize();

    public final void initialize() {
        // Throws only after initialized has been set; a call whose onInitialize returned true
        // leaves it unset.
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!onInitialize()) {
            ((AdsManager) this.owner).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public final void assertInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void assertOnWorker() {
        verify();
    }
}
