// Stand-in for Flutter's MessageCodec.
package io.flutter.plugin.common;

/**
 * Declares no encode or decode methods, unlike Flutter.
 */
public interface MessageCodec<T> {
}
