// Stand-in for kuaiyou's (AdView) banner: a FrameLayout keeping its ids, listener and the calls made on it.
package com.kuaiyou.open;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    public final String appId;
    public final String posId;
    public BannerListener listener;
    public final List<String> calls = new ArrayList<>();

    public BannerView(Context context, String appId, String posId) {
        super(context);
        this.appId = appId;
        this.posId = posId;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * Only records the call; no ad is requested and the listener never fires.
     */
    public void loadAd() {
        calls.add("loadAd");
    }

    public void destroy() {
        calls.add("destroy");
    }
}
