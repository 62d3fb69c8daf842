package com.example.lottery_app.ad.mintegral;

import android.content.Context;

import com.mintegral.msdk.out.MIntegralSDK;
import com.mintegral.msdk.out.MTGRewardVideoHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the Mintegral SDK and creates its ad handlers.
 */
public class MTGSDKManager {
    private static MTGSDKManager _instance;

    public static MTGSDKManager getInstance() {
        if (_instance == null) {
            _instance = new MTGSDKManager();
        }
        return _instance;
    }

    public interface MIntegralSDKInitializeListener {
        void onInitializeSuccess(String appKey, String appID);

        void onInitializeFailure(String message);
    }

    /**
     * customInfo, when given, goes into the SDK's configuration beside the app id and key.
     */
    public void initialize(Context context, final String appKey, final String appId, boolean consent,
                           Map<String, String> customInfo, final MIntegralSDKInitializeListener listener) {
        Map<String, String> config = new HashMap<>();
        if (customInfo != null) {
            config.putAll(customInfo);
        }
        config.put("appId", appId);
        config.put("appKey", appKey);
        MIntegralSDK sdk = MIntegralSDK.getInstance();
        sdk.setConsentStatus(context, consent);
        sdk.init(config, context, new MIntegralSDK.SDKInitStatusListener() {
            @Override
            public void onInitSuccess() {
                if (listener != null) listener.onInitializeSuccess(appKey, appId);
            }

            @Override
            public void onInitFail(String message) {
                if (listener != null) listener.onInitializeFailure(message);
            }
        });
    }

    public MTGRewardVideoHandler createRewardVideoHandler(Context context, String placementId, String unitId) {
        return new MTGRewardVideoHandler(context, placementId, unitId);
    }
}
