package com.example.lottery_app.ad.mintegral;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.lottery_app.AdStreamHandler;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.BannerSize;
import com.mintegral.msdk.out.MTGBannerView;

import io.flutter.Log;
import io.flutter.plugin.platform.PlatformView;

import java.util.HashMap;
import java.util.Map;

public class MTGBanner implements PlatformView, BannerAdListener {

    private static String TAG = "ad_banner_mtg";

    private MTGBannerView _bannerView ;

    @Override
    public View getView() {
        _bannerView.load();
        return _bannerView;
    }

    /**
     * Each call to getView starts a new load before returning the same view instance.
     */
    public MTGBanner(Context context, int id, Object args ){
        Log.d(TAG, TAG);
        Log.d(TAG, args.toString());
        Log.d(TAG, args.getClass().toString());

        _bannerView = new MTGBannerView(context);
        _bannerView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        BannerSize bannerSize = new BannerSize(4, 0, 0);
        // The creation args must be a Map holding a non-null "unitId"; otherwise the cast or
        // toString throws and no banner is built.
        String unitId = ((Map<String, Object>) args).get("unitId").toString();
        _bannerView.init(bannerSize,"YOUR_BANNER_PLACEMENT_ID",unitId);// the unit ID comes from the Flutter creation args

        // These settings and the listener are applied in the constructor, so they are in place
        // before getView triggers the first load.
        _bannerView.setAllowShowCloseBtn(false);
        _bannerView.setRefreshTime(60);
        _bannerView.setBannerAdListener(this);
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
        _bannerView.release();
    }

    /*=== MTG 相關事件 ===*/

    //success
    @Override
    public void onLoadSuccessed() {
        Log.d(TAG, "on load successed");
    }

    //fail
    @Override
    public void onLoadFailed(String errorMsg) {
        Log.d(TAG, "on load failed " + errorMsg);
    }

    //log show
    @Override
    public void onLogImpression() {
        Log.d(TAG, "onLogImpression");
    }

    //click banner
    @Override
    public void onClick() {
        Log.d(TAG, "onAdClick");
        // Clicks are reported with the same "event"/"platform" keys as the splash events, so
        // receivers can tell the source by the "event" value alone.
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("event", "bannerClick");
        eventData.put("platform", "mintegral");
        AdStreamHandler.send(eventData);
    }

    //Close ad callback
    @Override
    public void onCloseBanner() {
        Log.d(TAG, "onCloseBanner");
    }

    /*=== 留用 ===*/
    @Override
    public void closeFullScreen() {
        Log.d(TAG, "closeFullScreen");
    }

    @Override
    public void showFullScreen() {
        Log.d(TAG, "showFullScreen");
    }

    @Override
    public void onLeaveApp() {
        Log.d(TAG, "leave app");
    }
}
