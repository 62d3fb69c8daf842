package com.example.lottery_app.ad.adview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.lottery_app.AdStreamHandler;
import com.kuaiyou.open.BannerListener;
import com.kuaiyou.open.BannerView;

import io.flutter.Log;
import io.flutter.plugin.platform.PlatformView;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter platform view wrapping a kuaiyou (AdView) banner, loaded at creation.
 */
public class AdViewBanner implements PlatformView, BannerListener {
    private static String TAG = "ad_banner_adview";

    private BannerView _bannerView;

    public AdViewBanner(Context context, int id, Object creationParams) {
        Log.d(TAG, String.valueOf(creationParams));
        _bannerView = new BannerView(context, "YOUR_ADVIEW_APP_ID", "YOUR_ADVIEW_BANNER_POS_ID");
        _bannerView.setBannerListener(this);
        _bannerView.loadAd();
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
        if (_bannerView != null) {
            _bannerView.destroy();
            _bannerView = null;
        }
    }

    @Override
    public void onAdReceived() {
        Log.d(TAG, "onAdReceived");
    }

    @Override
    public void onAdFailed(String error) {
        Log.d(TAG, "onAdFailed : " + error);
    }

    @Override
    public void onAdDisplayed() {
        Log.d(TAG, "onAdDisplayed");
    }

    @Override
    public void onAdClicked() {
        Log.d(TAG, "onAdClicked");
        Map<String, Object> event = new HashMap<>();
        event.put("event", "bannerClick");
        event.put("platform", "adview");
        AdStreamHandler.send(event);
    }

    @Override
    public void onAdClosed() {
        Log.d(TAG, "onAdClosed");
    }
}
