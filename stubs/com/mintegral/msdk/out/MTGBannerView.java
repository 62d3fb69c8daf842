// Stand-in for Mintegral's banner view: a FrameLayout keeping its settings, listener and loads.
package com.mintegral.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

public class MTGBannerView extends FrameLayout {
    public BannerSize bannerSize;
    public String placementId;
    public String unitId;
    public boolean allowShowCloseBtn = true;
    public int refreshTime;
    public BannerAdListener listener;
    public int loadCount;
    public boolean released;

    public MTGBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize bannerSize, String placementId, String unitId) {
        this.bannerSize = bannerSize;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setAllowShowCloseBtn(boolean allow) {
        allowShowCloseBtn = allow;
    }

    public void setRefreshTime(int seconds) {
        refreshTime = seconds;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Only counts loads; no ad is requested and no listener method fires, unlike Mintegral's
     * banner.
     */
    public void load() {
        loadCount++;
    }

    public void release() {
        listener = null;
        released = true;
    }
}
