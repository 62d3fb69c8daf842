// Stand-in for Flutter's EventChannel (obfuscated name): puts its stream handler on the messenger.
package d.a.c.a;

public class c_2 {
    private final a messenger;
    private final String name;

    public c_2(a messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void a(d handler) {
        messenger.setHandler(name, handler);
    }

    public interface d {
        void onListen(Object arguments, b events);

        void onCancel(Object arguments);
    }

    public interface b {
        void success(Object event);
    }
}
