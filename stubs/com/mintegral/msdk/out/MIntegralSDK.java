// Stand-in for the Mintegral SDK's entry point: keeps the configuration and listener; whoever plays the network calls the listener.
package com.mintegral.msdk.out;

import android.content.Context;

import java.util.Map;

public class MIntegralSDK {
    private static final MIntegralSDK instance = new MIntegralSDK();

    public Map<String, String> config;
    public boolean consent;
    public SDKInitStatusListener listener;

    public static MIntegralSDK getInstance() {
        return instance;
    }

    public void setConsentStatus(Context context, boolean consent) {
        this.consent = consent;
    }

    /**
     * Keeps the listener but never calls onInitSuccess or onInitFail, which the Mintegral SDK
     * does.
     */
    public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
        this.config = config;
        this.listener = listener;
    }

    public interface SDKInitStatusListener {
        void onInitSuccess();

        void onInitFail(String message);
    }
}
