/*
 * Reads the ad unit ID once, at construction, and returns it as the object's string form.
 */
package ads.bridge;

import ads.api.ResponseInfo;
import ads.util.Logger;

import android.os.RemoteException;

public final class AdIdHolder implements ResponseInfo {

    public final AdInfoInterface info;
    public final String id;

    public AdIdHolder(AdInfoInterface adInfoInterface) {
        String str;
        this.info = adInfoInterface;
        try {
            str = adInfoInterface.getAdUnitId();
        } catch (RemoteException e) {
            Logger.error("", e);
            str = null;
        }
        this.id = str;
    }

    @Override
    public final String toString() {
        return this.id;
    }
}
