package com.talnobex.common;

import android.graphics.Point;
import android.view.View;

import java.util.List;

/**
 * One native ad, as the app renders it and reports on it.
 */
public interface NativeWmResponse {
    View getView();

    String getTitle();

    String getDesc();

    String getImgUrl();

    List<String> getImageList();

    String getIconUrl();

    String getVideoUrl();

    String getVideoPreImgurl();

    String getVideoEndImgurl();

    void onExposured(View view);

    void onClick(View clickView, Point clickCoords, Point upCoords);

    List<String> getWinUrls();

    List<String> getClickUrls();
}
