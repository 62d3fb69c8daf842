/*
 * Wraps one interstitial ad from the ad SDK and relays its callbacks to an
 * XAdInterstitialListener. topup builds the ad and must run before loadAd; showAd, closeAd and
 * destroyAd then act on it. The ad lives in a static field, so all instances share one ad, and
 * each topup tears down whatever any instance built before. Failures while building are reported
 * through onNoAd, while errors from show, close and destroy are swallowed.
 */
package com.talnobex.gdt;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talnobex.common.XAdInterstitialListener;

/**
 * 腾讯插屏广告
 *
 */
public class TengxunWMPopupSDKFactory {
    /**
     * Gates every LogUtil call; while true, each step is written to the debug log under the tag
     * "TengxunWMP".
     */
    private boolean show_log = true;
    private Activity activity;

    public TengxunWMPopupSDKFactory(Activity activity) {
        this.activity = activity;
    }

    private void LogUtil(String str) {
        if (show_log) Log.d("TengxunWMP", str);
    }

    /**
     * Static, so an ad built through one instance can be shown, closed or destroyed through
     * another.
     */
    private static UnifiedInterstitialAD iad;

    /**
     * Only constructs the ad and does not request it, so loadAd must follow before any callback
     * fires; ad_type is not read here.
     */
    public void topup(final String sdkappid, String unitId, int ad_type, final XAdInterstitialListener absInterstitialADListener) {
        try {
            LogUtil("s" + sdkappid + "--s1--" + unitId);
            // Closes and destroys any earlier ad first, so at most one interstitial exists across
            // all instances.
            if (iad != null) {
                iad.close();
                iad.destroy();
                iad = null;
            }
            if (iad == null)
                iad
                        = new UnifiedInterstitialAD(activity,
                        sdkappid,
                        unitId, new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        //the ad is ready for play
                        LogUtil("onADReceive");
                        // Each callback checks the listener for null, so a null listener only
                        // silences events instead of throwing.
                        if (absInterstitialADListener != null) absInterstitialADListener.onAdReady();
                    }

                    @Override
                    public void onVideoCached() {
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        LogUtil("adError" + adError.toString());
                        // Formats the error as the SDK message followed by its numeric code.
                        if (absInterstitialADListener != null)
                            absInterstitialADListener.onNoAd("error meggage" + adError.getErrorMsg() + " error code" + adError.getErrorCode());
                    }

                    @Override
                    public void onADClicked() {
                        //adv clicked
                        LogUtil("onADClicked");
                        if (absInterstitialADListener != null) absInterstitialADListener.onClick();
                    }

                    @Override
                    public void onADOpened() {
                        LogUtil("onADOpened");
                    }

                    @Override
                    public void onADExposure() {
                        // Exposure is forwarded, while onADOpened and onVideoCached stay internal.
                        if (absInterstitialADListener != null) absInterstitialADListener.onExposure();
                    }

                    @Override
                    public void onADLeftApplication() {
                        LogUtil("onADClicked");
                    }

                    @Override
                    public void onADClosed() {
                        //ad closed
                        LogUtil("onADClosed");
                        if (absInterstitialADListener != null) absInterstitialADListener.onAdClose();
                    }
                });
        } catch (Throwable t) {
            // Any Throwable while building the ad becomes a fixed "no ad" message, so callers see
            // one failure path.
            if (absInterstitialADListener != null)
                absInterstitialADListener.onNoAd("暂无广告");
        }
    }

    /**
     * Does nothing if topup never ran, failed, or destroyAd already cleared the ad.
     */
    public void loadAd() {
        if (iad != null)
            iad.loadAD();
    }

    public void showAd() {
        try {
            // Exceptions from show are swallowed, so a show before the ad is received gives no
            // error to the caller.
            if (iad != null) iad.show();
        } catch (Exception e) {
        }
    }

    public void closeAd() {
        try {
            if (iad != null)
                iad.close();
        } catch (Exception e) {
        }
    }

    public void destroyAd() {
        try {
            // Closes before destroying, then nulls the shared field so later calls are no-ops
            // until the next topup.
            if (iad != null) {
                iad.close();
                iad.destroy();
                iad = null;
            }
        } catch (Exception e) {
        }
    }
}
