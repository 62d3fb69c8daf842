/*
 * Robolectric tests for the Tencent adapter factories. Each test reaches the com.qq.e ad a factory
 * created through its static latest field and fires that ad's listener methods by hand. One Calls
 * object acts as every listener the factories accept and records each callback as a string. The
 * assertions therefore fix which adapter callback each Tencent event maps to and the exact text of
 * each error message. They also check the options given to the ads, what goes into the group, and
 * which load, show, close and destroy calls reach the ad.
 */
package com.talnobex.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.AdError;
import com.talnobex.common.NativeUpLoad;
import com.talnobex.common.NativeWmResponse;
import com.talnobex.common.XAdBannerListener;
import com.talnobex.common.XAdFullScreenVideoListener;
import com.talnobex.common.XAdInterstitialListener;
import com.talnobex.common.XAdNativeExpressListener;
import com.talnobex.common.XAdNativePotListener;
import com.talnobex.common.XAdRewardVideoListener;
import com.talnobex.common.XAdSplashListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TengxunFactoryTest {
    /**
     * One error reused on every failure path; code 5004 and message no fill make each adapter's
     * own message format visible in the recorded strings.
     */
    private final AdError error = new AdError(5004, "no fill");
    private Activity activity;
    private FrameLayout group;
    /**
     * JUnit builds a new test instance per test, so each test starts with an empty recorder.
     */
    private final Calls calls = new Calls();

    /** Every listener of the adapters, writing down what reached it. */
    static class Calls extends ArrayList<String> implements XAdBannerListener, XAdNativeExpressListener,
            XAdSplashListener, XAdFullScreenVideoListener, XAdInterstitialListener, XAdRewardVideoListener,
            NativeUpLoad, XAdNativePotListener {
        /**
         * Native responses are kept here rather than recorded as strings, so the native test can
         * call into them.
         */
        List<NativeWmResponse> responses;
        public void onNoAd(String e) { add("onNoAd " + e); }
        public void onNoAD(String e) { add("onNoAD " + e); }
        public void onAdReady() { add("onAdReady"); }
        public void onExposure() { add("onExposure"); }
        public void onClick() { add("onClick"); }
        public void onAdClose() { add("onAdClose"); }
        public void onAdDismissed() { add("onAdDismissed"); }
        public void onAdLoad() { add("onAdLoad"); }
        public void onVideoComplete() { add("onVideoComplete"); }
        public void onRewarded(String r) { add("onRewarded " + r); }
        public void errorUpload() { add("errorUpload"); }
        public void showUpload() { add("showUpload"); }
        public void clickUpload() { add("clickUpload"); }
        public void onNativepresent(List<NativeWmResponse> list) { responses = list; }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        group = new FrameLayout(activity);
    }

    /**
     * Loads two views, then fires exposure, click, close, a no-ad error and a render failure on
     * the first, in that order. The render failure is therefore the sixth recorded call, which the
     * express test reads by index.
     */
    private NativeExpressADView playExpress(NativeExpressAD ad) {
        NativeExpressADView first = new NativeExpressADView(activity);
        ad.listener.onADLoaded(Arrays.asList(first, new NativeExpressADView(activity)));
        ad.listener.onADExposure(first);
        ad.listener.onADClicked(first);
        ad.listener.onADClosed(first);
        ad.listener.onNoAD(error);
        ad.listener.onRenderFail(first);
        return first;
    }

    @Test
    public void bannerOfType4LoadsOneMutedExpressAdAndAddsTheFirst() {
        TengxunWMSDKFactory factory = new TengxunWMSDKFactory(activity);
        // Type 4 makes the banner a NativeExpressAD instead of a UnifiedBannerView.
        factory.banner(group, "app", "slot", 4, 0, 0, calls);
        NativeExpressAD ad = NativeExpressAD.latest;
        assertEquals(ADSize.FULL_WIDTH, ad.adSize.width);
        assertEquals(ADSize.AUTO_HEIGHT, ad.adSize.height);
        assertTrue(ad.videoOption.autoPlayMuted);
        // loads records each requested ad count; a single ad is asked for.
        assertEquals(Arrays.asList(1), ad.loads);
        NativeExpressADView first = playExpress(ad);
        // Only the first loaded view is added to the group; the second is left unused.
        assertSame(first, group.getChildAt(0));
        factory.bannerDestroy();
        // The first view was rendered when loaded and destroyed by bannerDestroy.
        assertEquals(Arrays.asList("render", "destroy"), first.calls);
        // Express no-ad errors read code, space, colon, space, message; onRenderFail reports a
        // fixed text instead of the error.
        assertEquals(Arrays.asList("onAdReady", "onExposure", "onClick", "onAdClose", "onNoAd 5004 : no fill",
                "onNoAd 渲染失败"), calls);
    }

    @Test
    public void otherBannersPutTheWrappedUnifiedBannerAloneIntoTheGroup() {
        TengxunWMSDKFactory factory = new TengxunWMSDKFactory(activity);
        // A view already in the group; the child count of 1 later shows the adapter removes it and
        // keeps only its wrapper.
        group.addView(new View(activity));
        factory.banner(group, "app", "slot", 0, 0, 0, calls);
        UnifiedBannerView view = UnifiedBannerView.latest;
        assertEquals(0, view.refresh);
        view.listener.onADReceive();
        view.listener.onADExposure();
        view.listener.onADClicked();
        view.listener.onADClosed();
        view.listener.onNoAD(error);
        assertEquals(1, group.getChildCount());
        assertSame(view, ((TxBannerDestoryView) group.getChildAt(0)).getChildAt(0));
        factory.bannerDestroy();
        assertEquals(Arrays.asList("loadAD", "destroy"), view.calls);
        // The unified banner's error joins errorCode and errorMessage labels with no separators,
        // unlike the express format.
        assertEquals(Arrays.asList("onAdReady", "onExposure", "onClick", "onAdClose",
                "onNoAd errorCode:5004errorMessage:no fill"), calls);
    }

    @Test
    public void splashShowsIntoTheContainerAndReportsItsEvents() {
        TengxunWMSDKFactory factory = new TengxunWMSDKFactory(activity);
        factory.splash(activity, group, "app", "slot", 0, calls);
        SplashAD ad = SplashAD.latest;
        // The adapter passes a fetch delay of 4000 and shows the splash into the given group.
        assertEquals(4000, ad.fetchDelay);
        assertSame(group, ad.container);
        // onADPresent is reported to the listener as an exposure.
        ad.listener.onADPresent();
        ad.listener.onADClicked();
        ad.listener.onADDismissed();
        ad.listener.onNoAD(error);
        // Added after the ad appeared; splashDestroy must empty the whole container, not only
        // remove the ad's own views.
        group.addView(new View(activity));
        factory.splashDestroy();
        assertEquals(0, group.getChildCount());
        assertEquals(Arrays.asList("onExposure", "onClick", "onAdDismissed", "onNoAd 5004 : no fill"), calls);
    }

    @Test
    public void expressAdRendersTheFirstAndDestroysIt() {
        TengxunWMExpressSDKFactory factory = new TengxunWMExpressSDKFactory(activity);
        factory.nativeExpressAd(group, "app", "slot", 0, calls);
        NativeExpressADView first = playExpress(NativeExpressAD.latest);
        assertSame(first, group.getChildAt(0));
        factory.onDestroy();
        assertEquals(Arrays.asList("render", "destroy"), first.calls);
        // Index 5 is the render failure, the last of the six events playExpress fires.
        assertEquals("onNoAd 渲染失败", calls.get(5));
    }

    @Test
    public void fullScreenVideoLoadsShowsAndReplacesTheEarlierAd() {
        TengxunWMFullVideoSDKFactory factory = new TengxunWMFullVideoSDKFactory(activity);
        // topup both creates the interstitial and starts a full-screen load, so no separate load
        // call is needed.
        factory.topup("app", "slot", 0, calls);
        UnifiedInterstitialAD first = UnifiedInterstitialAD.latest;
        first.listener.onADReceive();
        // Media events arrive through a second listener; a video error becomes onNoAD in
        // code:message form.
        first.mediaListener.onVideoComplete();
        first.mediaListener.onVideoError(error);
        first.listener.onADExposure();
        first.listener.onADClicked();
        first.listener.onADClosed();
        // The ad listener's no-ad error uses message--code instead, and onADClosed itself calls
        // nothing on the ad.
        first.listener.onNoAD(error);
        factory.showAd();
        factory.closeAd();
        // A second topup closes and destroys the earlier ad before loading a new one, hence close,
        // close, destroy at the end of first.calls.
        factory.topup("app", "slot", 0, calls);
        assertEquals(Arrays.asList("loadFullScreenAD", "showFullScreenAD", "close", "close", "destroy"), first.calls);
        factory.destroyAd();
        // destroyAd also closes the ad before destroying it.
        assertEquals(Arrays.asList("loadFullScreenAD", "close", "destroy"), UnifiedInterstitialAD.latest.calls);
        assertEquals(Arrays.asList("onAdLoad", "onVideoComplete", "onNoAD 5004:no fill", "onExposure", "onClick",
                "onAdClose", "onNoAD no fill--5004"), calls);
    }

    @Test
    public void nativeAdBecomesResponsesThatReportExposureAndClicks() {
        // The same Calls serves as both the listener that receives responses and the upload
        // listener.
        new TengxunWMNativeSDKFactory(activity).nativeAd("app", "slot", calls, calls);
        NativeAD ad = NativeAD.latest;
        NativeADDataRef item = new NativeADDataRef("title", "desc", "img", new ArrayList<>(), "icon");
        ad.listener.onADLoaded(Arrays.asList(item));
        NativeWmResponse response = calls.responses.get(0);
        assertEquals("title desc icon", response.getTitle() + " " + response.getDesc() + " " + response.getIconUrl());
        assertEquals(Arrays.asList("img"), response.getImageList());
        // Asked twice, the image list stays the same, so repeated calls do not append images
        // again.
        assertEquals(Arrays.asList("img"), response.getImageList());
        // Exposure and click forward the view to the Tencent item and report showUpload and
        // clickUpload.
        response.onExposured(group);
        response.onClick(group, null, null);
        assertEquals(Arrays.asList(group), item.exposures);
        assertEquals(Arrays.asList(group), item.clicks);
        // A load failure and a per-item error both report errorUpload.
        ad.listener.onNoAD(error);
        ad.listener.onADError(item, error);
        assertEquals(Arrays.asList("showUpload", "clickUpload", "errorUpload", "errorUpload"), calls);
    }

    @Test
    public void popupLoadsAndShowsOnlyWhenAskedAndNothingAfterDestroy() {
        TengxunWMPopupSDKFactory factory = new TengxunWMPopupSDKFactory(activity);
        // topup only creates the ad; nothing reaches it until loadAd.
        factory.topup("app", "slot", 0, calls);
        UnifiedInterstitialAD ad = UnifiedInterstitialAD.latest;
        assertTrue(ad.calls.isEmpty());
        factory.loadAd();
        factory.showAd();
        ad.listener.onADReceive();
        ad.listener.onADClicked();
        ad.listener.onADExposure();
        ad.listener.onADClosed();
        ad.listener.onNoAD(error);
        // destroyAd closes and then destroys the ad; the loadAd, showAd and closeAd after it reach
        // the ad no more.
        factory.destroyAd();
        factory.loadAd();
        factory.showAd();
        factory.closeAd();
        assertEquals(Arrays.asList("loadAD", "show", "close", "destroy"), ad.calls);
        // The popup's no-ad text puts the message before the code, in a third format.
        assertEquals(Arrays.asList("onAdReady", "onClick", "onExposure", "onAdClose",
                "onNoAd error meggageno fill error code5004"), calls);
    }

    @Test
    public void rewardCompletesOnceAndShowsOnlyAnUnshownUnexpiredAd() {
        TengxunWMRewardVideoFactory factory = new TengxunWMRewardVideoFactory(activity);
        factory.absReward("app", "slot", 0, null, calls);
        RewardVideoAD ad = RewardVideoAD.latest;
        assertEquals(1, ad.loads);
        ad.listener.onADLoad();
        ad.listener.onADExpose();
        ad.listener.onADClick();
        // onReward followed by onVideoComplete yields a single onVideoComplete and then
        // onRewarded, so completion is reported once although both events fire.
        ad.listener.onReward();
        ad.listener.onVideoComplete();
        ad.listener.onADClose();
        ad.listener.onError(error);
        // Robolectric's SystemClock does not advance by itself, so exactly 1001 ms of life remain
        // when rewardShow checks.
        ad.expireTimestamp = SystemClock.elapsedRealtime() + 1001;
        // The first call shows the ad; the second finds it already shown, shows nothing and
        // reports onNoAD with an empty message.
        factory.rewardShow();
        factory.rewardShow();
        assertEquals(1, ad.shows);

        factory.absReward("app", "slot", 0, null, calls);
        // On a fresh ad, onVideoComplete alone is reported as onVideoComplete.
        RewardVideoAD.latest.listener.onVideoComplete();
        // With exactly 1000 ms left the ad is not shown and onNoAD is reported, so more than 1000
        // ms must remain.
        RewardVideoAD.latest.expireTimestamp = SystemClock.elapsedRealtime() + 1000;
        factory.rewardShow();
        assertEquals(0, RewardVideoAD.latest.shows);
        assertEquals(Arrays.asList("onAdLoad", "onExposure", "onClick", "onVideoComplete", "onRewarded ",
                "onAdClose", "onNoAD no fill", "onNoAD ", "onVideoComplete", "onNoAD "), calls);
    }
}
