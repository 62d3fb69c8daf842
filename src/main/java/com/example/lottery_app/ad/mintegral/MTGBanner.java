package com.example.lottery_app.ad.mintegral;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.lottery_app.AdStreamHandler;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.BannerSize;
import com.mintegral.msdk.out.MTGBannerView;

import d.a.b_2;

import io.flutter.plugin.platform.e_2;

import java.util.HashMap;
import java.util.Map;

public class MTGBanner implements e_2, BannerAdListener {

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
        b_2.b(TAG, TAG);
        b_2.b(TAG, args.toString());
        b_2.b(TAG, args.getClass().toString());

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
        b_2.b(TAG, "on load successed");
    }

    //fail
    @Override
    public void onLoadFailed(String errorMsg) {
        b_2.b(TAG, "on load failed " + errorMsg);
    }

    //log show
    @Override
    public void onLogImpression() {
        b_2.b(TAG, "onLogImpression");
    }

    //click banner
    @Override
    public void onClick() {
        b_2.b(TAG, "onAdClick");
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
        b_2.b(TAG, "onCloseBanner");
    }

    /*=== 留用 ===*/
    @Override
    public void closeFullScreen() {
        b_2.b(TAG, "closeFullScreen");
    }

    @Override
    public void showFullScreen() {
        b_2.b(TAG, "showFullScreen");
    }

    @Override
    public void onLeaveApp() {
        b_2.b(TAG, "leave app");
    }
}
