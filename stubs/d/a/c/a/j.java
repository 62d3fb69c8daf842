// Stand-in for Flutter's MethodChannel (obfuscated name): puts its handler on the messenger.
package d.a.c.a;

public class j {
    private final b messenger;
    private final String name;

    public j(b messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void a(c handler) {
        messenger.setHandler(name, handler);
    }

    public interface c {
        void onMethodCall(i call, d result);
    }

    public interface d {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
