package app.parcel;

// Measurement settings: flag values for an app and the upload configuration.
public final class Settings {

    public String appId;
    public boolean timerDisabled;
    public UploadConfig config;

    public boolean isTimerDisabled() {
        return this.timerDisabled;
    }

    public boolean isEnabled(String appId, FlagKey flag) {
        return (Boolean) flag.get(appId);
    }

    public long getLong(String appId, FlagKey flag) {
        return (Long) flag.get(appId);
    }
}
