// Stand-in for Flutter's PlatformViewFactory (obfuscated name).
package io.flutter.plugin.platform;

import android.content.Context;

import d.a.c.a.h;

public abstract class f_2 {
    public f_2(h<Object> createArgsCodec) {
    }

    public abstract e_2 create(Context context, int viewId, Object args);
}
