// Stand-in for the Flutter engine's binary messenger: keeps the handler set on each channel.
package shared;

import java.util.HashMap;
import java.util.Map;

public class Messenger {
    public final Map<String, Object> handlers = new HashMap<>();

    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            this.handlers.remove(channel);
        } else {
            this.handlers.put(channel, handler);
        }
    }
}
