// Stand-in for GDT's rewarded video: keeps its ids, listener, the expiry the network set, loads and shows.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

public class RewardVideoAD {
    public static RewardVideoAD latest;

    public final String appId;
    public final String posId;
    public final RewardVideoADListener listener;
    public long expireTimestamp;
    public int loads;
    public int shows;

    public RewardVideoAD(Activity activity, String appId, String posId, RewardVideoADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
        latest = this;
    }

    public void loadAD() {
        loads++;
    }

    public boolean hasShown() {
        return shows > 0;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shows++;
    }
}
