/*
 * Banner ad front object. The constructor stores the activity, credentials, slot, container,
 * animation type, extra map and listener, then passes itself to a loader from AdLoaderFactory
 * through fetchBanner, exposing its settings through the IBannerParameter getters. setImplement
 * stores the banner that the lifecycle calls delegate to; until then those calls do nothing and
 * isReady is false. Construction failures go to the listener's onNoAd instead of being thrown.
 */
package com.talnobex.appsdkdex.banner;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.talnobex.appsdkdex.AdLoaderFactory;
import com.talnobex.common.IAdLoader;
import com.talnobex.common.IBannerInterface;
import com.talnobex.common.IBannerParameter;
import com.talnobex.common.XAdBannerListener;

import java.util.HashMap;
import java.util.Map;

/**
 * WmBannerViewUtil
 */
public class WmBannerViewUtil implements IBannerInterface, IBannerParameter {
    private Activity mActivity;
    private String mAppToken;
    private String mAppKey;
    private String mAdslotId;
    private ViewGroup mViewGroup;
    private int annimationType;
    private Map mapBackdrop;
    private XAdBannerListener wMBannerListener;
    //实际的banner实现
    private IBannerInterface banner;
    //Dex的接口类
    private IAdLoader iAdLoader;

    //不带mapBackdrop的banner广告
    public WmBannerViewUtil(Activity activity, String appToken,
                            String appKey, String adSlotId, ViewGroup viewGroup,
                            int annimation, XAdBannerListener listener) {
        // Passes null for the map, so the main constructor substitutes an empty HashMap.
        this(activity, appToken, appKey, adSlotId, viewGroup, annimation, null, listener);
    }

    /**
     * banner广告
     * activity 展示广告的Activity
     * mapBackdrop 附加参数，为空时使用新的HashMap
     * wMBannerListener 广告进度的监听，不能为空
     */
    public WmBannerViewUtil(Activity mActivity, String mAppToken,
                            String mAppKey, String mAdslotId, ViewGroup mViewGroup,
                            int annimationType, Map mapBackdrop, XAdBannerListener wMBannerListener) {
        try {
            // With no listener the object stays empty: every field is null and no loader is
            // fetched.
            if (wMBannerListener == null) {
                Log.d("WmBannerViewUtil", "监听器不能为空");
                return;
            }
            this.mActivity = mActivity;
            this.mAppToken = mAppToken;
            this.mAppKey = mAppKey;
            this.mAdslotId = mAdslotId;
            this.mViewGroup = mViewGroup;
            this.annimationType = annimationType;
            this.wMBannerListener = wMBannerListener;

            //如果回传，就直接用
            if (mapBackdrop != null) {
                this.mapBackdrop = mapBackdrop;
            }
            // Covers the null case, so getMapBackDrop never returns null once construction has got
            // this far.
            if (this.mapBackdrop == null) {
                this.mapBackdrop = new HashMap();
            }
            // Uses the activity's application context; a null activity throws here and reaches the
            // catch, which reports 10001.
            iAdLoader = AdLoaderFactory.getAdLoader(mActivity.getApplicationContext(), mAppToken, mAppKey);
            // fetchBanner receives this object both as the IBannerInterface and as the
            // IBannerParameter.
            if (iAdLoader != null) {
                //获取实现接口类信息，开始执行
                iAdLoader.fetchBanner(this);
            } else {
                wMBannerListener.onNoAd("10001广告初始化失败");
            }
        } catch (Throwable e) {
            // Errors anywhere after the listener check, including inside fetchBanner, end up here
            // with the same message.
            wMBannerListener.onNoAd("10001广告初始化失败");
        }
    }

    @Override
    public boolean isReady() {
        // False until setImplement has supplied a banner; after that it defers to that banner.
        return banner != null && banner.isReady();
    }

    @Override
    public String getAdslotId() {
        return mAdslotId;
    }

    @Override
    public String getAppId() {
        // Returns the app key under the name appId.
        return mAppKey;
    }

    @Override
    public String getAppToken() {
        return mAppToken;
    }

    @Override
    public ViewGroup getBannerViewGroup() {
        return mViewGroup;
    }

    @Override
    public int getAnimationType() {
        return annimationType;
    }

    @Override
    public Activity getBannerAct() {
        return mActivity;
    }

    @Override
    public XAdBannerListener getBannerListener() {
        return wMBannerListener;
    }

    @Override
    public Map getMapBackDrop() {
        return mapBackdrop;
    }

    @Override
    public void setImplement(IBannerInterface inter) {
        // Replaces any previous implementation; later lifecycle calls go to this one, and passing
        // null makes them do nothing again.
        this.banner = inter;
    }

    @Override
    public void onLoad() {
        // Each lifecycle method forwards only when an implementation is set, so calls made before
        // setImplement are silently dropped.
        if (banner != null) {
            banner.onLoad();
        }
    }

    @Override
    public void onShow(Context context) {
        if (banner != null) {
            banner.onShow(context);
        }
    }

    @Override
    public void onReset() {
        if (banner != null) {
            banner.onReset();
        }
    }

    @Override
    public void onStop() {
        if (banner != null) {
            banner.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (banner != null) {
            banner.onDestroy();
        }
    }
}
