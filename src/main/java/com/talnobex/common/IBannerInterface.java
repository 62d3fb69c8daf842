package com.talnobex.common;

import android.content.Context;

public interface IBannerInterface {
    boolean isReady();

    void onLoad();

    void onShow(Context context);

    void onReset();

    void onStop();

    void onDestroy();
}
