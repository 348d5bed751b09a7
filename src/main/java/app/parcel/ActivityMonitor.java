/*
 * A host-bound component holding a session timer and a backgrounded flag, both set from outside
 * this class.
 */
package app.parcel;

import timing.SessionTimer;

public final class ActivityMonitor extends HostComponent {

    public SessionTimer sessionTimer;
    public boolean backgrounded;

    public ActivityMonitor(AdsManager host) {
        super(host);
    }
}
