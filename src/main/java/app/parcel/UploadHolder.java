/*
 * Holds one WorkScheduler reference and adds no behavior of its own.
 */
package app.parcel;

public final class UploadHolder {
    public final WorkScheduler scheduler;

    public UploadHolder(WorkScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
