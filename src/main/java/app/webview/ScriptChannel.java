package app.webview;

/** A JavaScript channel whose messages go to Dart through its api. */
public final class ScriptChannel {

    public final ScriptChannelApi api;

    public ScriptChannel(ScriptChannelApi api) {
        this.api = api;
    }
}
