/*
 * Components extending this cannot override verify(), which is final and routed through the
 * manager's worker state store.
 */
package app.parcel;

import base.Component;

public abstract class StateBoundComponent extends Component {

    public StateBoundComponent(AdsManager manager) {
        super(manager);
    }

    /**
     * Delegates verification to the manager's state store.
     */
    @Override
    public final void verify() {
        final StateStore stateStore = ((AdsManager) owner).worker;
        // The store itself is checked before its verify is called.
        AdsManager.checkComponent(stateStore);
        stateStore.verify();
    }
}
