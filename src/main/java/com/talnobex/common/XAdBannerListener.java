package com.talnobex.common;

public interface XAdBannerListener {
    void onNoAd(String error);

    void onAdReady();

    void onExposure();

    void onClick();

    void onAdClose();
}
