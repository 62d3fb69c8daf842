// Stand-in for GDT's native ad: keeps its ids, listener and requested counts.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeAD {
    public static NativeAD latest;

    public final String appId;
    public final String posId;
    public final NativeAdListener listener;
    public final List<Integer> loads = new ArrayList<>();

    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
        latest = this;
    }

    public void loadAD(int count) {
        loads.add(count);
    }

    public interface NativeAdListener {
        void onADStatusChanged(NativeADDataRef ref);

        void onNoAD(AdError error);

        void onADError(NativeADDataRef ref, AdError error);

        void onADLoaded(List<NativeADDataRef> list);
    }
}
