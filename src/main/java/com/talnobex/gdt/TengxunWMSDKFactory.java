/*
 * Shows banner-style and splash ads from the ad SDK and forwards their events to XAdBannerListener
 * or XAdSplashListener. banner picks a native express ad when ad_type is 4 and a unified banner
 * otherwise; either way it starts loading at once and puts the result into the caller's container
 * when the ad arrives. bannerDestroy releases whichever banner views exist, and splashDestroy
 * empties the container that splash remembered. Instance fields carry the latest ad objects and
 * container from the create call to the matching destroy call, so both must go through the same
 * instance. Any Throwable during setup is reported to the listener as onNoAd.
 */
package com.talnobex.gdt;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talnobex.common.XAdBannerListener;
import com.talnobex.common.XAdSplashListener;

import java.util.List;

/**
 * 腾讯横幅，开屏广告
 *
 */
public class TengxunWMSDKFactory {
    private boolean show_log = true;
    private Activity activity;

    public TengxunWMSDKFactory(Activity activity) {
        this.activity = activity;
    }

    private void LogUtil(String str) {
        if (show_log) Log.d("TengxunWMSDKF", str);
    }

    /**
     * Set only on the non-native path and kept for bannerDestroy; the banner width and height
     * arguments are not read by either path.
     */
    private UnifiedBannerView bv;

    public void banner(final ViewGroup viewGroup, String sdkappid, String unitId, int ad_type, int xad_banner_width, int xad_banner_height, final XAdBannerListener wmBannerListener) {
        try {
            LogUtil("s--" + sdkappid + "--s1--" + unitId);
            // Only the value 4 selects the native express path; every other ad_type gets a unified
            // banner.
            if (ad_type == 4) {//信息流

                LogUtil("nativeExpressAd");

                // The size asks for full container width with automatic height, so the ad's height
                // follows its content.
                nativeExpressAD = new NativeExpressAD(activity.getApplicationContext(), new ADSize(
                        ADSize.FULL_WIDTH,
                        ADSize.AUTO_HEIGHT), sdkappid,
                        unitId, new NativeExpressAD.NativeExpressADListener() {

                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        LogUtil("onADLoaded" + adList.size());
                        // Readiness is reported and the view added only when a container was
                        // given; with a null container nothing is reported.
                        if (viewGroup != null) {
                            wmBannerListener.onAdReady();
                            // Only the first view is used, matching the request for a single ad,
                            // and it is kept so bannerDestroy can release it.
                            adView = adList.get(0);
                            adView.render();
                            viewGroup.addView(adView);
                        }

                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        LogUtil("onRenderFail" + adView.toString());
                        // onAdReady is sent before render, so a listener can receive onAdReady and
                        // then this onNoAd for the same ad.
                        wmBannerListener.onNoAd("渲染失败");
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        LogUtil("onRenderSuccess");
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                        LogUtil("onADExposure");
                        wmBannerListener.onExposure();
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        wmBannerListener.onClick();
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        wmBannerListener.onAdClose();
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        LogUtil("adError" + adError.toString());
                        wmBannerListener.onNoAd(adError.getErrorCode() + " : " + adError.getErrorMsg());
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView adView) {
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView view) {
                    }
                });
                // Video options must be set before loadAD so this request uses them; video plays
                // muted.
                nativeExpressAD.setVideoOption(new VideoOption.Builder()
                                .setAutoPlayPolicy(0)
                                .setAutoPlayMuted(true)
                                .build());
                nativeExpressAD.loadAD(1);//请求的广告数量为1

            } else {
                //正常的轮播位
                TxBannerDestoryView bannerDestoryView = new TxBannerDestoryView(activity.getApplicationContext());
                // The banner view is placed inside bannerDestoryView, and it is that wrapper, not
                // bv, that enters the caller's container.
                bv = new UnifiedBannerView(activity,
                        sdkappid,
                        unitId,
                        new UnifiedBannerADListener() {
                            @Override
                            public void onNoAD(AdError error) {
                                LogUtil("adError" + error.toString());
                                wmBannerListener.onNoAd("errorCode:" + error.getErrorCode() + "errorMessage:" + error.getErrorMsg());

                            }

                            @Override
                            public void onADReceive() {
                                try {
                                    // The size logged here is the container's size at the moment
                                    // the ad is received.
                                    LogUtil("onADReceive" + "-" + viewGroup.getWidth() + "--" + viewGroup.getHeight());
                                    wmBannerListener.onAdReady();
                                    if (viewGroup != null && wmBannerListener != null) {
                                        LogUtil("viewGroup" + "--");
                                        // Earlier content is cleared so repeated banner calls do
                                        // not stack views in the container.
                                        viewGroup.removeAllViews();
                                        viewGroup.addView(bannerDestoryView);
                                    }
                                } catch (Exception e) {
                                    LogUtil("Exception" + e.toString());
                                }

                            }

                            @Override
                            public void onADExposure() {
                                LogUtil("onADExposure");
                                wmBannerListener.onExposure();
                            }


                            @Override
                            public void onADClosed() {
                                wmBannerListener.onAdClose();

                            }

                            @Override
                            public void onADClicked() {
                                wmBannerListener.onClick();
                            }

                            @Override
                            public void onADLeftApplication() {
                            }

                            @Override
                            public void onADOpenOverlay() {

                            }

                            @Override
                            public void onADCloseOverlay() {

                            }
                        });

                bv.setRefresh(0);
                bannerDestoryView.removeAllViews();
                bannerDestoryView.addView(bv);
                // Loading starts after bv sits in the wrapper, but the wrapper reaches the screen
                // only in onADReceive.
                bv.loadAD();
            }
        } catch (Throwable t) {
            LogUtil("Throwable" + t.toString());
            // Any Throwable while building either ad type becomes a fixed "no ad" message.
            wmBannerListener.onNoAd("暂无广告");
        }
    }

    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView adView;

    /**
     * Releases whichever views exist; the fields are not cleared, and errors are swallowed.
     */
    public void bannerDestroy() {
        try {
            if (bv != null) bv.destroy();
            if (adView != null) adView.destroy();
        } catch (Throwable e) {

        }
    }

    private SplashAD splashAD;

    /**
     * 开屏广告
     */
    public void splash(final Activity activity, ViewGroup adContainer, final String sdkappid, final String unitId, int ad_type, final XAdSplashListener wmAdCommonListener) {
        try {
            LogUtil("s--" + sdkappid + "--s1-a-" + unitId);
            mViewGroup = adContainer;
            closeRand = ad_type;
            splashAD = new SplashAD(activity,
                    null,
                    sdkappid,
                    unitId, new SplashADListener() {
                @Override
                public void onADDismissed() {
                    LogUtil("onADDismissed");
                    // Dismissal is forwarded as onAdDismissed, the splash's close event.
                    wmAdCommonListener.onAdDismissed();
                }

                @Override
                public void onNoAD(AdError adError) {
                    LogUtil("adError" + adError.toString());
                    wmAdCommonListener.onNoAd(adError.getErrorCode() + " : " + adError.getErrorMsg());
                }

                @Override
                public void onADPresent() {
                    LogUtil("onADPresent--");
                    // Exposure is reported on onADPresent; onADExposure, onADTick and onADLoaded
                    // are only logged or ignored.
                    wmAdCommonListener.onExposure();
                }

                @Override
                public void onADClicked() {
                    LogUtil("onADClicked--");
                    wmAdCommonListener.onClick();
                }

                @Override
                public void onADTick(long l) {
                }

                @Override
                public void onADExposure() {
                    LogUtil("onADExposure--");
                }

                @Override
                public void onADLoaded(long l) {
                    LogUtil("onADLoaded--");

                }
            }, 4000);

            // Fetching and showing happen in one call that renders straight into the stored
            // container, with no separate show step.
            splashAD.fetchAndShowIn(mViewGroup);
        } catch (Throwable t) {
            wmAdCommonListener.onNoAd("暂无广告");
        }
    }

    private ViewGroup mViewGroup;
    private int closeRand;

    /**
     * Empties the container only once a splash has been built; errors are swallowed.
     */
    public void splashDestroy() {
        try {
            if (splashAD != null && mViewGroup != null) mViewGroup.removeAllViews();
        } catch (Throwable e) {

        }
    }
}
