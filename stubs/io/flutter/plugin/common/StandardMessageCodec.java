// Stand-in for Flutter's StandardMessageCodec.
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
}
