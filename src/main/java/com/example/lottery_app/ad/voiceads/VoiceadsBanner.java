package com.example.lottery_app.ad.voiceads;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.lottery_app.AdStreamHandler;
import com.example.lottery_app.ad.Constants;
import com.iflytek.voiceads.IFLYBannerAd;
import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.listener.IFLYAdListener;

import d.a.b_2;

import io.flutter.plugin.platform.e_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter platform view wrapping an iFLYTEK banner. Loading starts in the constructor, and the
 * banner is shown once onAdReceive fires.
 */
public class VoiceadsBanner implements e_2, IFLYAdListener {
    private static String TAG = "ad_banner_voiceads";

    private IFLYBannerAd _bannerView;

    public VoiceadsBanner(Context context, int id, Object creationParams) {
        b_2.b(TAG, TAG);
        // creationParams is dereferenced here, so a null value throws during construction.
        b_2.b(TAG, creationParams.toString());
        b_2.b(TAG, creationParams.getClass().toString());
        _bannerView = IFLYBannerAd.createBannerAd(context, "YOUR_VOICEADS_BANNER_AD_UNIT_ID");
        b_2.b(TAG, Constants.oaid);
        // OAID is set before loadAd so the request carries it.
        _bannerView.setParameter("oaid", Constants.oaid);
        _bannerView.loadAd(this);
    }

    @Override
    public View getView() {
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
        // The null check lets dispose run more than once. Afterwards getView returns null.
        if (_bannerView != null) {
            _bannerView.destroy();
            _bannerView = null;
        }
    }

    @Override
    public void onAdReceive() {
        b_2.b(TAG, "onAdReceive");
        // Showing waits until the ad has arrived.
        _bannerView.showAd();
    }

    @Override
    public void onAdFailed(AdError adError) {
        // Failures are not forwarded, so the view stays empty.
        b_2.b(TAG, "onAdFailed : " + adError.getErrorCode() + " | " + adError.getErrorDescription());
    }

    @Override
    public void onAdExposure() {
        b_2.b(TAG, "onAdExposure");
    }

    @Override
    public void onAdClick() {
        b_2.b(TAG, "onAdClick");
        // Clicks are the only banner callback sent to AdStreamHandler.
        Map<String, Object> event = new HashMap<>();
        event.put("event", "bannerClick");
        event.put("platform", "voiceads");
        AdStreamHandler.send(event);
    }

    @Override
    public void onAdClose() {
        b_2.b(TAG, "onAdClose");
    }

    @Override
    public void onConfirm() {
        b_2.b(TAG, "onConfirm");
    }

    @Override
    public void onCancel() {
        b_2.b(TAG, "onCancel");
    }
}
