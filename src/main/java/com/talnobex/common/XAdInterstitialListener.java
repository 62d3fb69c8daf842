package com.talnobex.common;

public interface XAdInterstitialListener {
    void onAdReady();

    void onNoAd(String error);

    void onClick();

    void onExposure();

    void onAdClose();
}
