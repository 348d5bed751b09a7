/*
 * A ScionComponent subclass that adds nothing beyond a constructor taking the host.
 */
package app.parcel;

public final class EventHandler extends ScionComponent {
    public EventHandler(AdsManager manager) {
        super(manager);
    }
}
