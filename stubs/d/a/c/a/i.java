// Stand-in for Flutter's MethodCall (obfuscated name): the method name and its arguments.
package d.a.c.a;

public final class i {
    public final String a;
    public final Object b;

    public i(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }
}
