package com.example.lottery_app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.lottery_app.MainActivity;
import com.iflytek.voiceads.IFLYBannerAd;
import com.kuaiyou.open.BannerView;
import com.mintegral.msdk.out.MTGBannerView;

import io.flutter.plugin.common.EventChannel;

import io.flutter.plugin.platform.PlatformView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private MainActivity activity;
    private final List<Object> dart = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EventChannel.StreamHandler) activity.getFlutterEngine().getDartExecutor().getHandler("lottery_app.ad.event")).onListen(null, dart::add);
    }

    private PlatformView create(String viewType, Object args) {
        return activity.getFlutterEngine().getPlugins().getBinding().getPlatformViewRegistry().getFactory(viewType).create(activity, 1, args);
    }

    private static Map<String, Object> click(String platform) {
        Map<String, Object> event = new HashMap<>();
        event.put("event", "bannerClick");
        event.put("platform", platform);
        return event;
    }

    @Test
    public void mintegralBannerLoadsOnEachGetViewAndReportsClicks() {
        PlatformView banner = create("mintegral_banner", Collections.singletonMap("unitId", "unit-7"));
        MTGBannerView view = (MTGBannerView) banner.getView();
        assertSame(view, banner.getView());
        assertEquals(2, view.loadCount);
        assertEquals(4, view.bannerSize.sizeType);
        assertEquals("YOUR_BANNER_PLACEMENT_ID", view.placementId);
        assertEquals("unit-7", view.unitId);
        assertFalse(view.allowShowCloseBtn);
        assertEquals(60, view.refreshTime);
        view.listener.onLoadFailed("none");
        view.listener.onClick();
        assertEquals(Arrays.asList(click("mintegral")), dart);
        banner.dispose();
        assertTrue(view.released);
    }

    @Test
    public void voiceadsBannerShowsWhenReceivedAndIsDisposedOnce() {
        Constants.oaid = "oaid-2";
        PlatformView banner = create("voiceads_banner", new HashMap<>());
        IFLYBannerAd view = (IFLYBannerAd) banner.getView();
        assertEquals("YOUR_VOICEADS_BANNER_AD_UNIT_ID", view.adUnitId);
        assertEquals("oaid-2", view.parameters.get("oaid"));
        view.listener.onAdReceive();
        view.listener.onAdClick();
        assertEquals(Arrays.asList(click("voiceads")), dart);
        banner.dispose();
        banner.dispose();
        assertNull(banner.getView());
        assertEquals(Arrays.asList("loadAd", "showAd", "destroy"), view.calls);
    }

    @Test
    public void adViewBannerLoadsAtCreationAndReportsClicks() {
        PlatformView banner = create("adview_banner", new HashMap<>());
        BannerView view = (BannerView) banner.getView();
        view.listener.onAdReceived();
        view.listener.onAdClicked();
        assertEquals(Arrays.asList(click("adview")), dart);
        banner.dispose();
        banner.dispose();
        assertNull(banner.getView());
        assertEquals(Arrays.asList("loadAd", "destroy"), view.calls);
    }
}
