package com.example.lottery_app.ad.adview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.lottery_app.AdStreamHandler;
import com.kuaiyou.open.BannerListener;
import com.kuaiyou.open.BannerView;

import d.a.b_2;

import io.flutter.plugin.platform.e_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter platform view wrapping a kuaiyou (AdView) banner, loaded at creation.
 */
public class AdViewBanner implements e_2, BannerListener {
    private static String TAG = "ad_banner_adview";

    private BannerView _bannerView;

    public AdViewBanner(Context context, int id, Object creationParams) {
        b_2.b(TAG, String.valueOf(creationParams));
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
        b_2.b(TAG, "onAdReceived");
    }

    @Override
    public void onAdFailed(String error) {
        b_2.b(TAG, "onAdFailed : " + error);
    }

    @Override
    public void onAdDisplayed() {
        b_2.b(TAG, "onAdDisplayed");
    }

    @Override
    public void onAdClicked() {
        b_2.b(TAG, "onAdClicked");
        Map<String, Object> event = new HashMap<>();
        event.put("event", "bannerClick");
        event.put("platform", "adview");
        AdStreamHandler.send(event);
    }

    @Override
    public void onAdClosed() {
        b_2.b(TAG, "onAdClosed");
    }
}
