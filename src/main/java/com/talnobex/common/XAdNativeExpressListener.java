package com.talnobex.common;

public interface XAdNativeExpressListener {
    void onNoAd(String error);

    void onAdReady();

    void onExposure();

    void onClick();

    void onAdClose();
}
