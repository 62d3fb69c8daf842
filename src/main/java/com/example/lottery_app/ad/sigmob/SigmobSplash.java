/*
 * Shows a Sigmob splash ad and reports user-visible outcomes to Flutter as maps with "event" and
 * "platform" keys. A failure to present and a normal close both send splashClose, so the Flutter
 * side handles either as the end of the splash, while a click sends splashClick. show builds a
 * fresh request and ad object on each call, with this object as the listener.
 */
package com.example.lottery_app.ad.sigmob;

import android.app.Activity;

import com.example.lottery_app.AdStreamHandler;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

import io.flutter.Log;

import java.util.HashMap;
import java.util.Map;

public class SigmobSplash implements WindSplashADListener {
    private static String TAG = "ad_splash_sigmob";

    @Override
    public void onSplashAdFailToPresent(WindAdError windAdError, String placementId) {
        Log.d(TAG, "onSplashAdFailToPresent : " + windAdError.getErrorCode() + " | " + windAdError.getMessage() + " | " + placementId);
        // A failure is reported as splashClose, the same as a normal close, so the waiting side
        // moves on without a separate error path.
        Map<String, Object> event = new HashMap<>();
        event.put("event", "splashClose");
        event.put("platform", "sigmob");
        AdStreamHandler.send(event);
    }

    @Override
    public void onSplashAdSuccessPresentScreen() {
        Log.d(TAG, "onSplashAdSuccessPresentScreen");
    }

    @Override
    public void onSplashAdClicked() {
        Log.d(TAG, "onSplashAdClicked");
        Map<String, Object> event = new HashMap<>();
        event.put("event", "splashClick");
        event.put("platform", "sigmob");
        AdStreamHandler.send(event);
    }

    @Override
    public void onSplashClosed() {
        Log.d(TAG, "onSplashClosed");
        Map<String, Object> event = new HashMap<>();
        event.put("event", "splashClose");
        event.put("platform", "sigmob");
        AdStreamHandler.send(event);
    }

    public void show(Activity activity) {
        Log.d(TAG, "show");
        WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest("YOUR_SIGMOB_SPLASH_PLACEMENT_ID", null, null);
        // Passing false leaves automatic hiding on, so the SDK hides the ad itself when it
        // finishes.
        windSplashAdRequest.setDisableAutoHideAd(false);
        windSplashAdRequest.setFetchDelay(5);
        // The ad object is not stored; its results reach this code only through the listener
        // callbacks above.
        new WindSplashAD(activity, null, windSplashAdRequest, this);
    }

}
