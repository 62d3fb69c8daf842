// Stand-in for Sigmob's splash ad: keeps its request and listener; whoever plays the network calls the listener.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.view.ViewGroup;

public class WindSplashAD {
    public static WindSplashAD latest;

    public final WindSplashAdRequest request;
    public final WindSplashADListener listener;

    public WindSplashAD(Activity activity, ViewGroup container, WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
        latest = this;
    }
}
