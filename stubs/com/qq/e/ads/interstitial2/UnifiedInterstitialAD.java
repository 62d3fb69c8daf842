// Stand-in for GDT's unified interstitial: keeps its ids, listeners, options and the calls made on it.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;

import java.util.ArrayList;
import java.util.List;

public class UnifiedInterstitialAD {
    public static UnifiedInterstitialAD latest;

    public final String appId;
    public final String posId;
    public final UnifiedInterstitialADListener listener;
    public UnifiedInterstitialMediaListener mediaListener;
    public VideoOption videoOption;
    public int minVideoDuration = -1;
    public int maxVideoDuration = -1;
    public final List<String> calls = new ArrayList<>();

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
        latest = this;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void loadAD() {
        calls.add("loadAD");
    }

    public void loadFullScreenAD() {
        calls.add("loadFullScreenAD");
    }

    public void show() {
        calls.add("show");
    }

    public void showFullScreenAD(Activity activity) {
        calls.add("showFullScreenAD");
    }

    public void close() {
        calls.add("close");
    }

    public void destroy() {
        calls.add("destroy");
    }
}
