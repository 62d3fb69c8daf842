// Stand-in for iFLYTEK's video ad: keeps its unit, parameters, listener, its video view and the calls made on it.
package com.iflytek.voiceads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.iflytek.voiceads.listener.IFLYVideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IFLYVideoAd {
    public static IFLYVideoAd latest;

    public final String adUnitId;
    public final int type;
    public final IFLYVideoListener listener;
    public final Map<String, Object> parameters = new HashMap<>();
    public final List<String> calls = new ArrayList<>();
    public boolean directJump;
    private final FrameLayout videoView;

    public IFLYVideoAd(Context context, String adUnitId, int type, IFLYVideoListener listener) {
        this.adUnitId = adUnitId;
        this.type = type;
        this.listener = listener;
        videoView = new FrameLayout(context);
        latest = this;
    }

    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    /**
     * Records the call only; no listener method ever fires here, unlike the iFLYTEK SDK.
     */
    public void loadAd() {
        calls.add("loadAd");
    }

    public void setDirectJump(boolean directJump) {
        this.directJump = directJump;
    }

    public ViewGroup getVideoView() {
        return videoView;
    }

    public void showAd(int mode) {
        calls.add("showAd");
    }

    public void cacheVideo() {
        calls.add("cacheVideo");
    }

    public void release() {
        calls.add("release");
    }
}
