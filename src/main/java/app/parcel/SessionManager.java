/*
 * A ScionComponent that owns one EngagementTimer, created along with it.
 */
package app.parcel;

public final class SessionManager extends ScionComponent {
    public final EngagementTimer engagement = new EngagementTimer();

    public SessionManager(AdsManager manager) {
        super(manager);
    }
}
