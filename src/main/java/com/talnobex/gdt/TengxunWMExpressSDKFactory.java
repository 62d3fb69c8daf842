/*
 * Loads one native express ad into a caller-supplied container and relays its lifecycle to an
 * XAdNativeExpressListener. nativeExpressAd creates a NativeExpressAD with full-width, auto-height
 * size, sets muted autoplay and requests one ad. When the ad arrives, the first view is rendered
 * and added to the container. Load failures, render failures and construction errors all reach the
 * caller as onNoAd with a message. The added view is kept in adView so that onDestroy can release
 * it.
 */
package com.talnobex.gdt;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.talnobex.common.XAdNativeExpressListener;

import java.util.List;

public class TengxunWMExpressSDKFactory {
    /**
     * Gates LogUtil; while true, every call writes to the debug log.
     */
    private boolean show_log = true;
    private Activity context;
    private NativeExpressAD nativeExpressAD;

    public TengxunWMExpressSDKFactory(Activity context) {
        this.context = context;
    }

    private void LogUtil(String s) {
        if (show_log) {
            Log.d("TengxunWME", s);
        }
    }

    /**
     * Set only in onADLoaded and null until an ad arrives, which is why onDestroy checks it.
     */
    private NativeExpressADView adView;

    public void nativeExpressAd(final ViewGroup viewGroup, String sdkappid, String unitId, int k, final XAdNativeExpressListener xAdNativeExpressListener) {
        try {
            LogUtil("nativeExpressAd");
            nativeExpressAD = new NativeExpressAD(context.getApplicationContext(), new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), sdkappid, unitId, new NativeExpressAD.NativeExpressADListener() {
                /**
                 * 广告加载失败的回调
                 *
                 * @param adError : 信息
                 */
                @Override
                public void onNoAD(AdError adError) {
                    LogUtil("adError" + adError.toString());
                    // Error code and message are joined as "code : message" before reaching the
                    // caller.
                    xAdNativeExpressListener.onNoAd(adError.getErrorCode() + " : " + adError.getErrorMsg());
                }

                /**
                 * 信息流广告加载完成
                 *
                 * @param list : 数组
                 */
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    LogUtil("onADLoaded" + list.size());
                    // With a null container nothing is reported or shown, so onAdReady fires only
                    // when a view is actually added; list.get(0) takes the single ad requested by
                    // loadAD(1).
                    if (viewGroup != null) {
                        xAdNativeExpressListener.onAdReady();
                        adView = list.get(0);
                        // render is called before addView; the outcome arrives later through
                        // onRenderSuccess or onRenderFail.
                        adView.render();
                        viewGroup.addView(adView);
                    }
                }

                /**
                 * 当广告的上层覆盖页面被关闭的时候回调
                 *
                 * @param nativeExpressADView : 参数
                 */
                @Override
                public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

                }

                /**
                 * 广告曝光时回调
                 *
                 * @param nativeExpressADView : 参数
                 */
                @Override
                public void onADExposure(NativeExpressADView nativeExpressADView) {
                    LogUtil("onADExposure");
                    xAdNativeExpressListener.onExposure();
                }

                /**
                 * 广告点击时回调
                 *
                 * @param nativeExpressADView : 参数
                 */
                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {
                    xAdNativeExpressListener.onClick();
                }

                /**
                 * 离开应用时回调
                 *
                 * @param nativeExpressADView : 参数
                 */
                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                }

                /**
                 * 当打开广告的上层页面的时候回调
                 *
                 * @param nativeExpressADView : 参数
                 */
                @Override
                public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

                }

                /**
                 * 渲染成功时回调
                 *
                 * @param nativeExpressADView : 参数
                 */
                @Override
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    LogUtil("onRenderSuccess");
                }

                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    LogUtil("onRenderFail" + nativeExpressADView.toString());
                    // A render failure goes through the same onNoAd path as a load failure, with a
                    // fixed message, so callers handle one failure signal.
                    xAdNativeExpressListener.onNoAd("渲染失败");
                }

                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                    xAdNativeExpressListener.onAdClose();
                }
            });
            // setAutoPlayPolicy(0) and muted playback configure video creatives; the option is set
            // before loadAD so it is in place for the request.
            nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
            // Requests exactly one ad, which matches onADLoaded reading only index 0.
            nativeExpressAD.loadAD(1);
        } catch (Throwable e) {
            // Catching Throwable also covers Errors, for example a missing class at runtime, and
            // turns them into a fixed no-ad message.
            if (xAdNativeExpressListener != null) {
                xAdNativeExpressListener.onNoAd("暂无广告");
            }
        }
    }

    public void onDestroy() {
        try {
            // Releases the view saved by onADLoaded; any error raised while destroying it is
            // swallowed.
            if (adView != null) {
                adView.destroy();
            }
        } catch (Throwable e) {

        }
    }
}
