// Stand-in for Flutter's PlatformViewRegistry (obfuscated name): keeps each view factory by its view type.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

public class g {
    private final Map<String, f_2> factories = new HashMap<>();

    public boolean a(String viewTypeId, f_2 factory) {
        if (factories.containsKey(viewTypeId)) return false;
        factories.put(viewTypeId, factory);
        return true;
    }

    public f_2 getFactory(String viewTypeId) {
        return factories.get(viewTypeId);
    }
}
