// Stand-in for a shrunk multi-kind channel reply callback (onReply); kind 14 tells a key-event callback whether the reply marked the event handled.
package S6;

import java.util.Map;

public class ChannelReplyCallback {
    public final Object target;
    public final int kind;

    public ChannelReplyCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onReply(Object value) {
        switch (this.kind) {
            case 14:
                boolean handled = value instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) value).get("handled"));
                ((I0.KeyEventHandledCallback) this.target).onKeyEventHandled(handled);
                return;
            default:
                throw new IllegalStateException("Unknown callback kind " + this.kind);
        }
    }
}
