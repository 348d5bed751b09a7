/*
 * A plain holder for a preference store, three preference key names and a period.
 */
package app.parcel;

public final class HealthMonitor {
    public PrefsStore store;
    public String startKey;
    public String countKey;
    public String valueKey;
    public long period;
}
