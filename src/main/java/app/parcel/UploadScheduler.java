package app.parcel;

public final class UploadScheduler {
    public final java.util.List<Long> scheduledDelays = new java.util.ArrayList<>();

    public void scheduleIn(long delayMillis) {
        this.scheduledDelays.add(delayMillis);
    }
}
