/*
 * Immutable value for one screen view: a numeric id with the screen's name and class, which the
 * constructor accepts as null.
 */
package app.parcel;

public final class ScreenData {
    public final long screenId;
    public final String screenName;
    public final String screenClass;

    public ScreenData(long screenId, String screenName, String screenClass) {
        this.screenId = screenId;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }
}
