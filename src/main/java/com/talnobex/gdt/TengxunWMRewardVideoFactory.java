/*
 * Requests a reward video ad and forwards its SDK events to an XAdRewardVideoListener. absReward
 * creates and loads a new ad at once and keeps the listener for rewardShow, which must come after
 * absReward and normally after onAdLoad. rewardShow declines ads already shown or within one
 * second of expiry and reports onNoAD instead. The isComplete flag, reset on each request, keeps
 * onVideoComplete to at most one call per ad, whichever of the reward and video-complete callbacks
 * arrives first.
 */
package com.talnobex.gdt;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talnobex.common.XAdRewardVideoListener;

/**
 * 腾讯激励视频广告
 *
 */
public class TengxunWMRewardVideoFactory {
    private boolean show_log = true;
    private Activity activity;

    public TengxunWMRewardVideoFactory(Activity activity) {
        this.activity = activity;
    }

    private void LogUtil(String str) {
        if (show_log) Log.d("TengxunWMRewardF", str);
    }

    /**
     * Latest requested ad; each absReward replaces it, and rewardShow reads it.
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * Kept so rewardShow can report an expired or already shown ad to the listener of the latest
     * request.
     */
    private XAdRewardVideoListener mWmRewardListener;

    public void absReward(final String sdkappid, final String unitId, int ad_type, String ad_data,
                          final XAdRewardVideoListener wmRewardListener) {
        try {
            LogUtil("absReward");
            mWmRewardListener = wmRewardListener;
            // Reset before the new ad exists, so completion from an earlier ad cannot block this
            // one.
            isComplete = false;
            rewardVideoAD = new RewardVideoAD(activity, sdkappid, unitId, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    // The field is set before loadAD runs, so it is already assigned when this
                    // load callback reads it.
                    LogUtil("onADLoad" + rewardVideoAD.hasShown());
                    wmRewardListener.onAdLoad();
                }

                @Override
                public void onVideoCached() {
                    LogUtil("onVideoCached");
                }

                @Override
                public void onADShow() {
                    LogUtil("onADShow");
                }

                @Override
                public void onADExpose() {
                    LogUtil("onADExpose");
                    wmRewardListener.onExposure();
                }

                @Override
                public void onReward() {
                    LogUtil("onReward");
                    //激励回调
                    if (!isComplete) {
                        isComplete = true;
                        wmRewardListener.onVideoComplete();
                    }
                    wmRewardListener.onRewarded("");
                }

                @Override
                public void onADClick() {
                    LogUtil("onADClick");
                    wmRewardListener.onClick();
                }

                @Override
                public void onVideoComplete() {
                    LogUtil("onVideoComplete");
                    // Skips the report when onReward already sent completion for this ad.
                    if (!isComplete) {
                        isComplete = true;
                        wmRewardListener.onVideoComplete();
                    }
                }

                @Override
                public void onADClose() {
                    LogUtil("onADClose");
                    wmRewardListener.onAdClose();
                }

                @Override
                public void onError(AdError adError) {
                    LogUtil("onError" + adError.getErrorCode() + "--" + adError.getErrorMsg());
                    // Only the SDK message reaches the listener; the error code is just logged.
                    wmRewardListener.onNoAD(adError.getErrorMsg());
                }

            });
            if (rewardVideoAD != null)
                rewardVideoAD.loadAD();
        } catch (Throwable e) {
            LogUtil("Throwable--" + e.toString());
            // Any Throwable during setup or load becomes a fixed "no ad" message.
            wmRewardListener.onNoAD("暂无广告");
        }
    }

    /**
     * Cleared by each absReward, so every ad reports its completion once.
     */
    private boolean isComplete = false;

    /**
     * Exceptions are only logged, so calling this before absReward, while the field is still null,
     * tells the listener nothing.
     */
    public void rewardShow() {
        try {
            LogUtil("rewardShow---" + rewardVideoAD.hasShown());
            if (!rewardVideoAD.hasShown()) {
                long delta = 1000;//广告过期时间的缓冲，单位ms
                // The expiry stamp is compared with SystemClock.elapsedRealtime(), less a 1000 ms
                // margin: with expiry 60000 and now 58000, 58000 < 59000 so the ad shows, but at
                // now 59500 it is treated as expired.
                final boolean videoValid = SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta);
                if (videoValid) {//在设置的过期时间内
                    rewardVideoAD.showAD();
                    LogUtil("rewardShow---show");
                } else {
                    // Expired ads are reported with an empty message; the reason goes only to the
                    // log.
                    mWmRewardListener.onNoAD("");
                    Log.d("wmReward", "激励视频广告已过期，请再次请求广告后进行广告展示！");
                }

            } else {
                // Re-showing is refused, so a new absReward is needed for each view.
                mWmRewardListener.onNoAD("");
                Log.d("wmReward", "此条广告已经展示过，请再次请求广告后进行广告展示！");

            }
        } catch (Exception e) {
            LogUtil("rewardShow---" + e.toString());
        }
    }
}
