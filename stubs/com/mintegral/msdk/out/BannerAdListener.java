// Stand-in for Mintegral's banner listener.
package com.mintegral.msdk.out;

public interface BannerAdListener {
    void onLoadSuccessed();

    void onLoadFailed(String errorMsg);

    void onLogImpression();

    void onClick();

    void onCloseBanner();

    void closeFullScreen();

    void showFullScreen();

    void onLeaveApp();
}
