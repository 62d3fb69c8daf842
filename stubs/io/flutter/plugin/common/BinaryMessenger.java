// Stand-in for Flutter's BinaryMessenger: keeps each channel's handler by channel name.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, Object> handlers = new HashMap<>();

    void setHandler(String channel, Object handler) {
        handlers.put(channel, handler);
    }

    public Object getHandler(String channel) {
        return handlers.get(channel);
    }
}
