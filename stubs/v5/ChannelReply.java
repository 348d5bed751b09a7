// Stand-in for a shrunk channel reply: hands the decoded reply to its callback.
package v5;

import S6.ChannelReplyCallback;

public class ChannelReply {
    public final ChannelReplyCallback callback;

    public ChannelReply(ChannelReplyCallback callback) {
        this.callback = callback;
    }

    public void reply(Object reply) {
        this.callback.onReply(reply);
    }
}
