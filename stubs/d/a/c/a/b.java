// Stand-in for Flutter's BinaryMessenger (obfuscated name); EventChannel takes it as its superclass a, since its own nested b hides this name.
package d.a.c.a;

public class b extends a {
}
