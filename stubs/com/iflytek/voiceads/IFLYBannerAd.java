// Stand-in for iFLYTEK's banner: a FrameLayout keeping its unit, parameters, listener and the calls made on it.
package com.iflytek.voiceads;

import android.content.Context;
import android.widget.FrameLayout;

import com.iflytek.voiceads.listener.IFLYAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IFLYBannerAd extends FrameLayout {
    public final String adUnitId;
    public final Map<String, Object> parameters = new HashMap<>();
    public IFLYAdListener listener;
    public final List<String> calls = new ArrayList<>();

    private IFLYBannerAd(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public static IFLYBannerAd createBannerAd(Context context, String adUnitId) {
        return new IFLYBannerAd(context, adUnitId);
    }

    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    /**
     * Only keeps the listener and records the call; no ad loads and no callback fires, unlike the
     * iFLYTEK SDK.
     */
    public void loadAd(IFLYAdListener listener) {
        this.listener = listener;
        calls.add("loadAd");
    }

    public void showAd() {
        calls.add("showAd");
    }

    public void destroy() {
        calls.add("destroy");
    }
}
