package com.example.lottery_app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.lottery_app.AdStreamHandler;
import com.example.lottery_app.R;
import com.example.lottery_app.ad.mintegral.MTGSplashActivity;
import com.example.lottery_app.ad.sigmob.SigmobSplash;
import com.example.lottery_app.ad.voiceads.VoiceadsSplashActivity;
import com.iflytek.voiceads.IFLYSplashAd;
import com.iflytek.voiceads.config.AdError;
import com.mintegral.msdk.out.MTGSplashHandler;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.WindAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final List<Object> dart = new ArrayList<>();

    @Before
    public void listen() {
        new AdStreamHandler().onListen(null, dart::add);
    }

    private static Map<String, Object> event(String event, String platform) {
        Map<String, Object> map = new HashMap<>();
        map.put("event", event);
        map.put("platform", platform);
        return map;
    }

    private static ActivityController<MTGSplashActivity> mintegral(int type) {
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(MTGSplashActivity.class, intent).setup();
    }

    @Test
    public void mintegralSplashShowsIntoTheContainerAndClosesOnDismissal() {
        ActivityController<MTGSplashActivity> controller = mintegral(1);
        MTGSplashHandler handler = MTGSplashHandler.latest;
        assertSame(controller.get().findViewById(R.id.mintegral_splash_ac_container), handler.container);
        assertEquals(R.drawable.launch_background,
                shadowOf(handler.container.getBackground()).getCreatedFromResId());
        handler.showListener.onAdClicked();
        handler.showListener.onDismiss(1);
        assertEquals(Arrays.asList(event("splashClick", "mintegral"), event("splashClose", "mintegral")), dart);
        assertTrue(controller.get().isFinishing());
        controller.pause().destroy();
        assertEquals(Arrays.asList("show", "onResume", "onPause", "onDestroy"), handler.calls);
    }

    @Test
    public void mintegralSplashTypeChoosesTheRequestAndEveryFailureCloses() {
        mintegral(2);
        MTGSplashHandler loadAndShow = MTGSplashHandler.latest;
        assertEquals("loadAndShow", loadAndShow.calls.get(0));
        loadAndShow.loadListener.onLoadFailed("none", 1);

        MTGSplashActivity other = mintegral(0).get();
        assertEquals(Arrays.asList("onResume"), MTGSplashHandler.latest.calls);
        MTGSplashHandler.latest.showListener.onShowFailed("broken");
        assertTrue(other.isFinishing());
        assertEquals(Arrays.asList(event("splashClose", "mintegral"), event("splashClose", "mintegral")), dart);
    }

    @Test
    public void sigmobSplashRequestsThePlacementAndReportsItsEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SigmobSplash().show(activity);
        WindSplashAD ad = WindSplashAD.latest;
        assertEquals("YOUR_SIGMOB_SPLASH_PLACEMENT_ID", ad.request.placementId);
        assertEquals(5, ad.request.fetchDelay);
        assertFalse(ad.request.disableAutoHideAd);
        ad.listener.onSplashAdSuccessPresentScreen();
        ad.listener.onSplashAdClicked();
        ad.listener.onSplashClosed();
        ad.listener.onSplashAdFailToPresent(new WindAdError(1, "none"), "YOUR_SIGMOB_SPLASH_PLACEMENT_ID");
        assertEquals(Arrays.asList(event("splashClick", "sigmob"), event("splashClose", "sigmob"),
                event("splashClose", "sigmob")), dart);
    }

    @Test
    public void voiceadsSplashShowsTheLoadedAdAndClosesOnSkipAfterTheFirstResume() {
        Constants.oaid = "oaid-4";
        VoiceadsSplashActivity splash = Robolectric.buildActivity(VoiceadsSplashActivity.class).setup().get();
        IFLYSplashAd ad = IFLYSplashAd.latest;
        assertEquals("oaid-4", ad.parameters.get("oaid"));
        assertEquals(10, ad.parameters.get("count_down"));
        assertEquals(true, ad.parameters.get("debug_mode"));
        ad.listener.onAdLoaded();
        assertSame(splash.findViewById(R.id.splash_container_view), ad.container);
        ad.listener.onAdClick();
        ad.listener.onAdSkip();
        assertTrue(splash.isFinishing());
        assertEquals(Arrays.asList(event("splashClick", "voiceads"), event("splashClose", "voiceads")), dart);
    }

    @Test
    public void voiceadsSplashClosesOnFailureOrTimeOverButNotWhilePaused() {
        Robolectric.buildActivity(VoiceadsSplashActivity.class).setup().get();
        IFLYSplashAd.latest.listener.onAdFailed(new AdError(1, "none"));

        Robolectric.buildActivity(VoiceadsSplashActivity.class).setup().get();
        IFLYSplashAd.latest.listener.onAdTimeOver();
        assertEquals(2, dart.size());

        ActivityController<VoiceadsSplashActivity> paused = Robolectric.buildActivity(VoiceadsSplashActivity.class).setup().pause();
        IFLYSplashAd.latest.listener.onAdTimeOver();
        assertFalse(paused.get().isFinishing());
        paused.resume();
        assertTrue(paused.get().isFinishing());
        assertEquals(3, dart.size());
        assertEquals(event("splashClose", "voiceads"), dart.get(2));
    }
}
