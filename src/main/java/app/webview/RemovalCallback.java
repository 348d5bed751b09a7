/*
 * onReply stores the reply and sets replied, so a null reply still counts as answered; a later
 * reply overwrites the earlier one.
 */
package app.webview;

// Reply to removeStrongReference for one instance id.
public final class RemovalCallback {

    public final long identifier;
    public boolean replied;
    public Object reply;

    public RemovalCallback(long identifier) {
        this.identifier = identifier;
    }

    public void onReply(Object reply) {
        this.replied = true;
        this.reply = reply;
    }
}
