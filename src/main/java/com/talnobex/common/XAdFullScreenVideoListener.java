package com.talnobex.common;

public interface XAdFullScreenVideoListener {
    void onAdLoad();

    void onVideoComplete();

    void onNoAD(String error);

    void onExposure();

    void onClick();

    void onAdClose();
}
