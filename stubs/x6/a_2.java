// Stand-in for a shrunk key-event channel: its message channel (a) records each message and reply callback it is given.
package x6;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final Sender a = new Sender();

    public static final class Sender {
        public final List<Object> messages = new ArrayList<>();
        public final List<v5.ChannelReply> replies = new ArrayList<>();

        public void S(Object message, v5.ChannelReply reply) {
            this.messages.add(message);
            this.replies.add(reply);
        }
    }
}
