// Stand-in for Sigmob's rewarded video ad: keeps its listener, loads, shows and the placements the network made ready.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd instance = new WindRewardedVideoAd();

    public WindRewardedVideoAdListener listener;
    public int listenerSets;
    public final List<WindRewardAdRequest> loads = new ArrayList<>();
    public final List<WindRewardAdRequest> shows = new ArrayList<>();
    public final Set<String> readyPlacements = new HashSet<>();

    public static WindRewardedVideoAd sharedInstance() {
        return instance;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
        listenerSets++;
    }

    public void loadAd(Activity activity, WindRewardAdRequest request) {
        loads.add(request);
    }

    public boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public void show(Activity activity, WindRewardAdRequest request) {
        shows.add(request);
    }
}
