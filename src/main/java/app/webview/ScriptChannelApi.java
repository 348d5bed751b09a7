/*
 * Keeps the BridgeRegistrar the api was built with in a final field.
 */
package app.webview;

import app.bridge.BridgeRegistrar;

public final class ScriptChannelApi {

    public final BridgeRegistrar registrar;

    public ScriptChannelApi(BridgeRegistrar registrar) {
        this.registrar = registrar;
    }
}
