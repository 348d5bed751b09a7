package app.parcel;

public final class ScreenHolder {
    public final ScreenManager screenManager;

    public ScreenHolder(ScreenManager screenManager) {
        this.screenManager = screenManager;
    }
}
