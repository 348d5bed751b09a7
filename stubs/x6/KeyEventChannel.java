// Stand-in for a shrunk key-event channel: its message channel records each message and reply callback it is given (send).
package x6;

import java.util.ArrayList;
import java.util.List;

public class KeyEventChannel {
    public final Sender channel = new Sender();

    public static final class Sender {
        public final List<Object> messages = new ArrayList<>();
        public final List<v5.ChannelReply> replies = new ArrayList<>();

        public void send(Object message, v5.ChannelReply reply) {
            this.messages.add(message);
            this.replies.add(reply);
        }
    }
}
