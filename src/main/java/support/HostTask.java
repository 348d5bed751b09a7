/*
 * Holds a reference to an AdsManager host and nothing else.
 */
package support;

import app.parcel.AdsManager;

public final class HostTask {

    public final AdsManager host;

    public HostTask(AdsManager host) {
        this.host = host;
    }
}
