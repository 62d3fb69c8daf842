// Stand-in for Flutter's plugin registry (obfuscated name): attaches each added plugin to the engine.
package io.flutter.embedding.engine.g;

public class b {
    private final a_2.b_2 binding = new a_2.b_2();

    public void a(a_2 plugin) {
        plugin.onAttachedToEngine(binding);
    }

    public a_2.b_2 getBinding() {
        return binding;
    }
}
