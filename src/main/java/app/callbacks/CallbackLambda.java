package app.callbacks;

import app.channel.ReplyHandler;
import app.webview.RemovalCallback;
import app.work.WorkController;

// kind 4: runs a work controller's callback; kind 29: a channel reply handed to a RemovalCallback or another ReplyHandler.
public final class CallbackLambda implements Runnable, ReplyHandler {

    public final Object target;
    public final int kind;

    public CallbackLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((WorkController) this.target).callback.run();
    }

    @Override
    public void reply(Object reply) {
        if (this.target instanceof RemovalCallback) {
            ((RemovalCallback) this.target).onReply(reply);
        } else {
            ((ReplyHandler) this.target).reply(reply);
        }
    }
}
