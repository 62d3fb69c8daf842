// Stand-in for Flutter's FlutterPlugin and its binding (obfuscated names).
package io.flutter.embedding.engine.g;

import io.flutter.plugin.platform.g;

public interface a_2 {
    void onAttachedToEngine(b_2 binding);

    void onDetachedFromEngine(b_2 binding);

    class b_2 {
        private final g platformViews = new g();

        public g d() {
            return platformViews;
        }
    }
}
