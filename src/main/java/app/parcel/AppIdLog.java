package app.parcel;

/** An app id passed to a log line as an argument. */
public final class AppIdLog {
    public final String appId;

    public AppIdLog(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return this.appId;
    }
}
