// Stand-in for kuaiyou's (AdView) banner listener.
package com.kuaiyou.open;

public interface BannerListener {
    void onAdReceived();

    void onAdFailed(String error);

    void onAdDisplayed();

    void onAdClicked();

    void onAdClosed();
}
