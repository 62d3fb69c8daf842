// Stand-in for Flutter's FlutterEngine (obfuscated name): holds the plugin registry and the Dart executor, runs no Dart.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.e.a;
import io.flutter.embedding.engine.g.b;

public class a_2 {
    private final a dartExecutor = new a();
    private final b plugins = new b();

    public b l() {
        return plugins;
    }

    public a d() {
        return dartExecutor;
    }
}
