// Stand-in for Mintegral's splash load listener.
package com.mintegral.msdk.out;

public interface MTGSplashLoadListener {
    void onLoadSuccessed(int reqType);

    void onLoadFailed(String msg, int reqType);
}
