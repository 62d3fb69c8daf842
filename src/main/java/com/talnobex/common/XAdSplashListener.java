package com.talnobex.common;

public interface XAdSplashListener {
    void onAdDismissed();

    void onNoAd(String error);

    void onExposure();

    void onClick();
}
