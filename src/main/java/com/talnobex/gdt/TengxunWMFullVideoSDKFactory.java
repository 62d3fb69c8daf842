/*
 * Loads and shows a full-screen interstitial ad and forwards its events to an
 * XAdFullScreenVideoListener. topup tears down any previous ad, builds a new UnifiedInterstitialAD
 * with muted video and starts a full-screen load; onADReceive reports onAdLoad and attaches media
 * callbacks. showAd displays the ad on the stored activity, closeAd hides it and destroyAd
 * releases it. Because the ad field is static, every instance shares one current ad, and a topup
 * on any instance replaces it. The expected order is topup, then wait for onAdLoad, then showAd.
 */
package com.talnobex.gdt;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talnobex.common.XAdFullScreenVideoListener;

public class TengxunWMFullVideoSDKFactory {
    /**
     * Static, so it is shared by all instances: destroyAd on one instance also clears an ad loaded
     * through another.
     */
    private static UnifiedInterstitialAD iad;
    private Activity activity;
    private boolean show_log = true;
    private void LogUtil(String s) {
        if (show_log) {
            Log.d("TengxunWMFull", s);
        }
    }

    public TengxunWMFullVideoSDKFactory(Activity context) {
        this.activity = context;
    }

    /**
     * Replaced on each topup; the callbacks read it through the outer instance, so events are
     * reported to the listener from the latest topup.
     */
    private XAdFullScreenVideoListener xAdFullScreenVideoListener;

    /**
     * Unlike destroyAd, this leaves iad set.
     */
    public void closeAd() {
        try {
            if (iad != null) {
                iad.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets iad to null after releasing it, so showAd and closeAd do nothing until the next topup.
     */
    public void destroyAd() {
        try {
            if (iad != null) {
                iad.close();
                iad.destroy();
                iad = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when no ad exists; it does not check whether loading finished, so it belongs
     * after onAdLoad.
     */
    public void showAd() {
        try {
            if (iad != null) {
                iad.showFullScreenAD(activity);
            }
        } catch (Exception e) {
        }
    }

    public void topup(String appid, String unitId, int layout_id, final XAdFullScreenVideoListener xAdFullScreenVideoListener) {
        try {
            LogUtil("s" + appid + "--s1--" + unitId);
            this.xAdFullScreenVideoListener = xAdFullScreenVideoListener;

            // Any existing ad is closed and destroyed first, so a second topup abandons the first
            // request.
            if (iad != null) {
                iad.close();
                iad.destroy();
                iad = null;
            }
            // Always true after the teardown above, so a fresh ad object is built on every call.
            if (iad == null) {
                iad = new UnifiedInterstitialAD(activity, appid, unitId, new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        LogUtil("onVideoReady");
                        if (TengxunWMFullVideoSDKFactory.this.xAdFullScreenVideoListener != null) {
                            TengxunWMFullVideoSDKFactory.this.xAdFullScreenVideoListener.onAdLoad();
                        }
                        // The media listener is attached only once an ad is received, so video
                        // events follow onAdLoad; iad here is the static field, read when the
                        // callback runs.
                        iad.setMediaListener(new UnifiedInterstitialMediaListener() {
                            @Override
                            public void onVideoReady(long l) {
                                LogUtil("onVideoReady");
                            }


                            @Override
                            public void onVideoLoading() {
                                LogUtil("onVideoLoading");
                            }

                            @Override
                            public void onVideoStart() {
                                LogUtil("onVideoStart");
                            }

                            @Override
                            public void onVideoPause() {
                                LogUtil("onVideoPause");
                            }

                            @Override
                            public void onVideoComplete() {
                                LogUtil("onVideoComplete");
                                // Video completion is forwarded; the other media events are only
                                // logged.
                                TengxunWMFullVideoSDKFactory.this.xAdFullScreenVideoListener.onVideoComplete();
                            }

                            @Override
                            public void onVideoError(AdError adError) {
                                LogUtil("onError" + adError.toString());
                                // Playback errors reach the caller through onNoAD with the AdError
                                // text, the same channel used for load failures.
                                TengxunWMFullVideoSDKFactory.this.xAdFullScreenVideoListener.onNoAD("" + adError.toString());
                            }

                            @Override
                            public void onVideoPageOpen() {
                                LogUtil("onVideoPageOpen");
                            }

                            @Override
                            public void onVideoPageClose() {
                                LogUtil("onVideoPageClose");
                            }

                            @Override
                            public void onVideoInit() {
                                LogUtil("onVideoInit");
                            }
                        });
                    }

                    @Override
                    public void onADExposure() {
                        //曝光
                        LogUtil("onADExposure");
                        TengxunWMFullVideoSDKFactory.this.xAdFullScreenVideoListener.onExposure();
                    }

                    @Override
                    public void onADClicked() {
                        //点击
                        LogUtil("onAdVideoBarClick");
                        TengxunWMFullVideoSDKFactory.this.xAdFullScreenVideoListener.onClick();
                    }

                    @Override
                    public void onADLeftApplication() {
                        LogUtil("onVideoComplete");
                    }

                    @Override
                    public void onADOpened() {
                        LogUtil("onADOpened");
                    }

                    @Override
                    public void onADClosed() {
                        LogUtil("onAdClose");
                        TengxunWMFullVideoSDKFactory.this.xAdFullScreenVideoListener.onAdClose();
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        LogUtil("onNoAD--" + adError.getErrorCode() + "--" + adError.getErrorMsg());
                        // The caller receives "message--code", the reverse of the order in the log
                        // line above.
                        TengxunWMFullVideoSDKFactory.this.xAdFullScreenVideoListener.onNoAD(adError.getErrorMsg() + "--" + adError.getErrorCode());
                    }

                    @Override
                    public void onVideoCached() {
                        LogUtil("onVideoCached");
                    }
                });
                // 当返回视频素材，需要设置视频相关的配置，可选
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(true)
                        .build();
                // Applied before loadFullScreenAD so the option is in place for the request.
                iad.setVideoOption(videoOption);

                iad.setMinVideoDuration(0);
                iad.setMaxVideoDuration(0);
            }

            if (iad != null) {
                // Starts the full-screen load; the result arrives through onADReceive or onNoAD.
                iad.loadFullScreenAD();
            }
        } catch (Throwable e) {
            // A Throwable from construction or from the load request becomes a fixed no-ad
            // message, provided a listener was given.
            if (xAdFullScreenVideoListener != null) {
                xAdFullScreenVideoListener.onNoAD("暂无广告");
            }
        }

    }
}
