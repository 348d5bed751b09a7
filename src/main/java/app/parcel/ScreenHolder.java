/*
 * Connector for a ScreenManager; the same object is both the connector's client and screenManager.
 */
package app.parcel;

public final class ScreenHolder extends ServiceConnector {
    public final ScreenManager screenManager;

    public ScreenHolder(ScreenManager screenManager) {
        super(screenManager);
        this.screenManager = screenManager;
    }
}
