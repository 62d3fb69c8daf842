// Stand-in for Mintegral's splash handler: keeps its ids, listeners, the container and the calls made on it.
package com.mintegral.msdk.out;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MTGSplashHandler {
    public static MTGSplashHandler latest;

    public final String placementId;
    public final String unitId;
    public long loadTimeOut;
    public MTGSplashLoadListener loadListener;
    public MTGSplashShowListener showListener;
    public ViewGroup container;
    public final List<String> calls = new ArrayList<>();

    public MTGSplashHandler(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
        latest = this;
    }

    public void setLoadTimeOut(long seconds) {
        loadTimeOut = seconds;
    }

    public void setSplashLoadListener(MTGSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MTGSplashShowListener listener) {
        showListener = listener;
    }

    public void show(ViewGroup container) {
        this.container = container;
        calls.add("show");
    }

    public void loadAndShow(ViewGroup container) {
        this.container = container;
        calls.add("loadAndShow");
    }

    public void onResume() {
        calls.add("onResume");
    }

    public void onPause() {
        calls.add("onPause");
    }

    public void onDestroy() {
        calls.add("onDestroy");
    }
}
