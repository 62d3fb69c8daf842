// Stand-in for iFLYTEK's splash listener.
package com.iflytek.voiceads.listener;

import com.iflytek.voiceads.config.AdError;

public interface IFLYSplashListener {
    void onConfirm();

    void onCancel();

    void onAdLoaded();

    void onAdExposure();

    void onAdClick();

    void onAdSkip();

    void onAdFailed(AdError error);

    void onAdTimeOver();
}
