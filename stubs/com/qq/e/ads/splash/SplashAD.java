// Stand-in for GDT's splash ad: keeps its ids, listener, timeout and container.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {
    public static SplashAD latest;

    public final String appId;
    public final String posId;
    public final SplashADListener listener;
    public final int fetchDelay;
    public ViewGroup container;

    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
        latest = this;
    }

    public void fetchAndShowIn(ViewGroup container) {
        this.container = container;
    }
}
