// Stand-in for Flutter's FlutterPlugin and its binding.
package io.flutter.embedding.engine.plugins;

import io.flutter.plugin.platform.PlatformViewRegistry;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    class FlutterPluginBinding {
        private final PlatformViewRegistry platformViews = new PlatformViewRegistry();

        public PlatformViewRegistry getPlatformViewRegistry() {
            return platformViews;
        }
    }
}
