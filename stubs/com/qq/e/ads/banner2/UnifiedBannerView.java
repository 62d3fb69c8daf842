// Stand-in for GDT's unified banner: a FrameLayout keeping its ids, listener and the calls made on it.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnifiedBannerView extends FrameLayout {
    public static UnifiedBannerView latest;

    public final String appId;
    public final String posId;
    public final UnifiedBannerADListener listener;
    public int refresh = -1;
    public final List<String> calls = new ArrayList<>();

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
        latest = this;
    }

    public void setRefresh(int seconds) {
        refresh = seconds;
    }

    public void loadAD() {
        calls.add("loadAD");
    }

    public void destroy() {
        calls.add("destroy");
    }
}
