/*
 * Holds the InstanceManagerApi it works through in a final field.
 */
package app.webview;

public final class FinalizationListener {

    public final InstanceManagerApi api;

    public FinalizationListener(InstanceManagerApi api) {
        this.api = api;
    }
}
