/*
 * Components built on this raise the manager's expected count in their constructor, and raise its
 * initialized count when initialize() marks them done.
 */
package app.parcel;

import base.Component;

public abstract class InitializableComponent extends Component {
    public boolean initialized;

    public InitializableComponent(AdsManager manager) {
        super(manager);
        ((AdsManager) owner).expectedComponents++;
    }

    public abstract boolean doInitialize();

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // A true return leaves initialized false, so the manager's count is not raised and
        // initialize may be called again without throwing.
        if (!doInitialize()) {
            ((AdsManager) owner).initializedCount.incrementAndGet();
            initialized = true;
        }
    }
}
