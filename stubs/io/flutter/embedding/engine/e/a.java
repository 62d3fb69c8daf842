// Stand-in for Flutter's DartExecutor (obfuscated name): the binary messenger that the channels register on.
package io.flutter.embedding.engine.e;

import d.a.c.a.b;

public class a extends b {
    public b a() {
        return this;
    }
}
