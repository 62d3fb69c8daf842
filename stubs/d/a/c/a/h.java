// Stand-in for Flutter's MessageCodec (obfuscated name).
package d.a.c.a;

public interface h<T> {
}
