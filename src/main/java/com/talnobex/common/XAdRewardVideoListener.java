package com.talnobex.common;

public interface XAdRewardVideoListener {
    void onAdLoad();

    void onExposure();

    void onVideoComplete();

    void onRewarded(String reward);

    void onClick();

    void onAdClose();

    void onNoAD(String error);
}
