/*
 * Embeds an iFLYTEK voiceads banner as a Flutter platform view. The constructor creates the
 * banner, tags it with the shared oaid from Constants and starts loading it, with this object as
 * the listener. onAdReceive shows the banner once it arrives, and a click is sent to Flutter as a
 * bannerClick event. dispose destroys the banner and drops the reference.
 */
package com.example.lottery_app.ad.voiceads;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.lottery_app.AdStreamHandler;
import com.example.lottery_app.ad.Constants;
import com.iflytek.voiceads.IFLYBannerAd;
import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.listener.IFLYAdListener;

import io.flutter.Log;
import io.flutter.plugin.platform.PlatformView;

import java.util.HashMap;
import java.util.Map;

public class VoiceadsBanner implements PlatformView, IFLYAdListener {
    private static String TAG = "ad_banner_voiceads";

    private IFLYBannerAd _bannerView;

    /**
     * creationParams must be non-null, because its toString and getClass are called for logging;
     * it is otherwise unused.
     */
    public VoiceadsBanner(Context context, int id, Object creationParams) {
        Log.d(TAG, TAG);
        Log.d(TAG, creationParams.toString());
        Log.d(TAG, creationParams.getClass().toString());
        _bannerView = IFLYBannerAd.createBannerAd(context, "YOUR_VOICEADS_BANNER_AD_UNIT_ID");
        Log.d(TAG, Constants.oaid);
        // The oaid is set before loadAd so that the request carries it.
        _bannerView.setParameter("oaid", Constants.oaid);
        _bannerView.loadAd(this);
    }

    @Override
    public View getView() {
        // Returns the banner itself as the platform view's content; it is null once dispose has
        // run.
        return _bannerView;
    }

    @Override
    public void onFlutterViewAttached(@NonNull View flutterView) {

    }

    @Override
    public void onFlutterViewDetached() {

    }

    @Override
    public void onInputConnectionLocked() {

    }

    @Override
    public void onInputConnectionUnlocked() {

    }

    @Override
    public void dispose() {
        // The null check turns a second dispose into a no-op.
        if (_bannerView != null) {
            _bannerView.destroy();
            _bannerView = null;
        }
    }

    @Override
    public void onAdReceive() {
        Log.d(TAG, "onAdReceive");
        // The banner is only shown after the SDK reports it received, never straight after loadAd.
        _bannerView.showAd();
    }

    @Override
    public void onAdFailed(AdError adError) {
        // Load failures are only logged, and Flutter receives no event for them.
        Log.d(TAG, "onAdFailed : " + adError.getErrorCode() + " | " + adError.getErrorDescription());
    }

    @Override
    public void onAdExposure() {
        Log.d(TAG, "onAdExposure");
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
        Map<String, Object> event = new HashMap<>();
        event.put("event", "bannerClick");
        event.put("platform", "voiceads");
        AdStreamHandler.send(event);
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose");
    }

    @Override
    public void onConfirm() {
        Log.d(TAG, "onConfirm");
    }

    @Override
    public void onCancel() {
        Log.d(TAG, "onCancel");
    }
}
