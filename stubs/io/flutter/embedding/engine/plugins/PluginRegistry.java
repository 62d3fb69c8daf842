// Stand-in for Flutter's plugin registry: attaches each added plugin to the engine.
package io.flutter.embedding.engine.plugins;

public class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding();

    public void add(FlutterPlugin plugin) {
        // Re-attaches duplicates; Flutter skips an already-added plugin class.
        plugin.onAttachedToEngine(binding);
    }

    public FlutterPlugin.FlutterPluginBinding getBinding() {
        return binding;
    }
}
