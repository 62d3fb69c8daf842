// Stand-in for Mintegral's splash show listener.
package com.mintegral.msdk.out;

public interface MTGSplashShowListener {
    void onShowSuccessed();

    void onShowFailed(String msg);

    void onAdTick(long millisUntilFinished);

    void onAdClicked();

    void onDismiss(int type);
}
