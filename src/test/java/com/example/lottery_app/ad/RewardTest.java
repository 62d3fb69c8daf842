package com.example.lottery_app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.example.lottery_app.AdMethodCallHandler;
import com.example.lottery_app.AdStreamHandler;
import com.example.lottery_app.R;
import com.example.lottery_app.ad.mintegral.MTGReward;
import com.example.lottery_app.ad.voiceads.VoiceadsRewardActivity;
import com.iflytek.voiceads.IFLYVideoAd;
import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.conn.VideoDataRef;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    private final List<Object> dart = new ArrayList<>();
    private Activity activity;
    private AdMethodCallHandler methods;

    @Before
    public void listen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        methods = new AdMethodCallHandler(activity, activity);
        new AdStreamHandler().onListen(null, dart::add);
    }

    private void call(String method, Object arguments) {
        methods.onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
            public void success(Object result) { }
            public void error(String code, String message, Object details) { }
            public void notImplemented() { }
        });
    }

    private static Map<String, String> event(String method) {
        return Collections.singletonMap("method", method);
    }

    @Test
    public void mintegralRewardShowsOnLoadAndSendsTheArgumentsWhenRewarded() {
        call("mintegralReward", "mtg-args");
        MTGRewardVideoHandler handler = MTGRewardVideoHandler.latest;
        assertSame(MTGReward.getInstance(activity), handler.listener);
        handler.listener.onVideoLoadSuccess("p", "u");
        assertEquals("1", handler.shownRewardIds.get(handler.shownRewardIds.size() - 1));
        handler.listener.onAdClose(true, "p", 1f);
        assertEquals(Arrays.asList("mtg-args"), dart);
    }

    @Test
    public void mintegralRewardSendsTheEventOnEveryOtherEndAndPreloadShowsNothing() {
        call("mintegralReward", "mtg-args");
        MTGRewardVideoHandler handler = MTGRewardVideoHandler.latest;
        handler.listener.onAdClose(false, "p", 0f);
        handler.listener.onVideoLoadFail("none");
        handler.listener.onShowFail("broken");
        assertEquals(Arrays.asList(event("mintegralReward"), event("mintegralReward"), event("mintegralReward")), dart);

        int loads = handler.loadCount;
        int shows = handler.shownRewardIds.size();
        call("mintegralRewardPreload", null);
        assertNull(handler.listener);
        assertEquals(loads + 1, handler.loadCount);
        MTGReward.getInstance(activity).show();
        assertEquals(shows, handler.shownRewardIds.size());
        call("mintegralReward", "again");
        MTGReward.getInstance(activity).show();
        assertEquals(shows + 1, handler.shownRewardIds.size());
    }

    @Test
    public void sigmobRewardShowsWhenReadyAndSendsTheArgumentsWhenComplete() {
        WindRewardedVideoAd ad = WindRewardedVideoAd.sharedInstance();
        ad.readyPlacements.add("YOUR_SIGMOB_REWARD_PLACEMENT_ID");
        int shows = ad.shows.size();
        call("sigmobReward", "sig-args");
        call("sigmobReward", "sig-args");
        assertEquals(1, ad.listenerSets);
        assertEquals("YOUR_SIGMOB_REWARD_PLACEMENT_ID", ad.loads.get(ad.loads.size() - 1).getPlacementId());
        ad.listener.onVideoAdLoadSuccess("YOUR_SIGMOB_REWARD_PLACEMENT_ID");
        assertEquals(shows + 1, ad.shows.size());
        ad.listener.onVideoAdClosed(new WindRewardInfo(true), "YOUR_SIGMOB_REWARD_PLACEMENT_ID");
        assertEquals(Arrays.asList("sig-args"), dart);
    }

    @Test
    public void sigmobRewardSendsTheEventWhenNotReadyIncompleteOrFailedAndPreloadShowsNothing() {
        WindRewardedVideoAd ad = WindRewardedVideoAd.sharedInstance();
        ad.readyPlacements.clear();
        call("sigmobReward", "sig-args");
        WindRewardedVideoAdListener listener = ad.listener;
        listener.onVideoAdLoadSuccess("YOUR_SIGMOB_REWARD_PLACEMENT_ID");
        listener.onVideoAdClosed(new WindRewardInfo(false), "YOUR_SIGMOB_REWARD_PLACEMENT_ID");
        listener.onVideoAdLoadError(new WindAdError(1, "load"), "YOUR_SIGMOB_REWARD_PLACEMENT_ID");
        listener.onVideoAdPlayError(new WindAdError(2, "play"), "YOUR_SIGMOB_REWARD_PLACEMENT_ID");
        listener.onVideoAdPreLoadFail("YOUR_SIGMOB_REWARD_PLACEMENT_ID");
        assertEquals(Collections.nCopies(5, event("sigmobReward")), dart);

        ad.readyPlacements.add("YOUR_SIGMOB_REWARD_PLACEMENT_ID");
        int loads = ad.loads.size();
        int shows = ad.shows.size();
        call("sigmobRewardPreload", null);
        listener.onVideoAdLoadSuccess("YOUR_SIGMOB_REWARD_PLACEMENT_ID");
        assertEquals(loads + 1, ad.loads.size());
        assertEquals(shows, ad.shows.size());
        assertEquals(5, dart.size());
    }

    private ActivityController<VoiceadsRewardActivity> voiceadsReward() {
        Intent intent = new Intent(activity, VoiceadsRewardActivity.class)
                .putExtra("arguments", "vo-args").putExtra("method", "voiceadsReward");
        return Robolectric.buildActivity(VoiceadsRewardActivity.class, intent).setup();
    }

    @Test
    public void voiceadsRewardPlaysOnceCachedAndLoadedAndSendsTheArgumentsOnCompletion() {
        Constants.oaid = "oaid-3";
        VoiceadsRewardActivity reward = voiceadsReward().get();
        IFLYVideoAd ad = IFLYVideoAd.latest;
        assertEquals("oaid-3", ad.parameters.get("oaid"));
        assertEquals(Arrays.asList("loadAd"), ad.calls);
        ad.listener.onVideoCached();
        ad.listener.onAdLoaded(new VideoDataRef());
        RelativeLayout container = reward.findViewById(R.id.patch_video_ad_view);
        assertSame(ad.getVideoView(), container.getChildAt(0));
        assertEquals(-1, ad.getVideoView().getLayoutParams().height);
        assertEquals(Arrays.asList("loadAd", "showAd"), ad.calls);
        ad.listener.onVideoComplete();
        assertEquals(Arrays.asList("vo-args"), dart);
        assertTrue(reward.isFinishing());
    }

    @Test
    public void voiceadsRewardWaitsForTheCacheAndSendsTheMethodOnFailure() {
        VoiceadsRewardActivity reward = voiceadsReward().get();
        IFLYVideoAd ad = IFLYVideoAd.latest;
        ad.listener.onAdLoaded(new VideoDataRef());
        assertEquals(Arrays.asList("loadAd", "cacheVideo"), ad.calls);
        ad.listener.onVideoCached();
        assertEquals(Arrays.asList("loadAd", "cacheVideo", "showAd"), ad.calls);
        ad.listener.onAdFailed(new AdError(1, "none"));
        assertTrue(reward.isFinishing());

        VoiceadsRewardActivity second = voiceadsReward().get();
        IFLYVideoAd.latest.listener.onAdPlayError();
        assertTrue(second.isFinishing());
        assertEquals(Arrays.asList(event("voiceadsReward"), event("voiceadsReward")), dart);
    }
}
