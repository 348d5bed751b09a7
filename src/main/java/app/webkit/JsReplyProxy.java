package app.webkit;

/** Replies to the frame a web message came from. */
public abstract class JsReplyProxy {
}
