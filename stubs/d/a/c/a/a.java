// Stand-in for Flutter's binary messaging (obfuscated name): keeps each channel's handler by channel name.
package d.a.c.a;

import java.util.HashMap;
import java.util.Map;

public abstract class a {
    private final Map<String, Object> handlers = new HashMap<>();

    void setHandler(String channel, Object handler) {
        handlers.put(channel, handler);
    }

    public Object getHandler(String channel) {
        return handlers.get(channel);
    }
}
