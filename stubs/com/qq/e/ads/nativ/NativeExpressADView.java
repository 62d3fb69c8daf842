// Stand-in for GDT's native express ad view: a FrameLayout keeping the calls made on it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressADView extends FrameLayout {
    public final List<String> calls = new ArrayList<>();

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
        calls.add("render");
    }

    public void destroy() {
        calls.add("destroy");
    }
}
