/*
 * Holds one AnalyticsService reference and adds no behavior of its own.
 */
package app.parcel;

public final class ServiceBinder {
    public final AnalyticsService service;

    public ServiceBinder(AnalyticsService service) {
        this.service = service;
    }
}
