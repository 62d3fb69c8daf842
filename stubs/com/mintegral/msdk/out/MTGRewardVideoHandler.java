// Stand-in for Mintegral's rewarded video handler: keeps its ids, listener, loads and shows.
package com.mintegral.msdk.out;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MTGRewardVideoHandler {
    public static MTGRewardVideoHandler latest;

    public final String placementId;
    public final String unitId;
    public RewardVideoListener listener;
    public int loadCount;
    public final List<String> shownRewardIds = new ArrayList<>();

    public MTGRewardVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
        latest = this;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        loadCount++;
    }

    /**
     * Records the reward id only; no video plays and the listener is never called.
     */
    public void show(String rewardId) {
        shownRewardIds.add(rewardId);
    }
}
