// Stand-in for Flutter's StandardMessageCodec (obfuscated name).
package d.a.c.a;

public class m implements h<Object> {
}
