// Stand-in for a shrunk channel reply: hands the decoded reply to its callback.
package v5;

import S6.x_2;

public class ChannelReply {
    public final x_2 callback;

    public ChannelReply(x_2 callback) {
        this.callback = callback;
    }

    public void reply(Object reply) {
        this.callback.a(reply);
    }
}
