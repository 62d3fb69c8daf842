// Stand-in for iFLYTEK's splash ad: keeps its unit, parameters, listener, the container and the calls made on it.
package com.iflytek.voiceads;

import android.content.Context;
import android.view.ViewGroup;

import com.iflytek.voiceads.listener.IFLYSplashListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IFLYSplashAd {
    public static IFLYSplashAd latest;

    public final String adUnitId;
    public final IFLYSplashListener listener;
    public final Map<String, Object> parameters = new HashMap<>();
    public final List<String> calls = new ArrayList<>();
    public ViewGroup container;

    public IFLYSplashAd(Context context, String adUnitId, IFLYSplashListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
        latest = this;
    }

    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public void loadAd() {
        calls.add("loadAd");
    }

    /**
     * Only keeps the container; nothing is added to it, while the iFLYTEK SDK shows the splash
     * there.
     */
    public void showAd(ViewGroup container) {
        this.container = container;
        calls.add("showAd");
    }

    public void destroy() {
        calls.add("destroy");
    }
}
