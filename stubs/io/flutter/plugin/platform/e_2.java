// Stand-in for Flutter's PlatformView (obfuscated name).
package io.flutter.plugin.platform;

import android.view.View;

public interface e_2 {
    View getView();

    void onFlutterViewAttached(View flutterView);

    void onFlutterViewDetached();

    void onInputConnectionLocked();

    void onInputConnectionUnlocked();

    void dispose();
}
