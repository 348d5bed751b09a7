/*
 * A ScionComponent whose registerPrimitive calls the base register step.
 */
package app.parcel;

public final class Sessions extends ScionComponent {
    public Sessions(AdsManager manager) {
        super(manager);
    }

    public void registerPrimitive() {
        register();
    }
}
