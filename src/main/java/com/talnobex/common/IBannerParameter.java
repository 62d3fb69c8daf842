package com.talnobex.common;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

/**
 * What the dex's banner reads from the app, and where it hands back its implementation.
 */
public interface IBannerParameter {
    String getAdslotId();

    String getAppId();

    String getAppToken();

    ViewGroup getBannerViewGroup();

    int getAnimationType();

    Activity getBannerAct();

    XAdBannerListener getBannerListener();

    Map getMapBackDrop();

    void setImplement(IBannerInterface inter);
}
