package com.example.lottery_app;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

import d.a.c.a.c_2;
import d.a.c.a.i;
import d.a.c.a.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app and plays Dart through the Flutter stand-in: listens on the event channel, asks
 * for a Mintegral and a Sigmob rewarded video, and prints what reached Dart. The ad networks are
 * played by calling the listeners that the app handed to the SDK stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity started: " + activity.getLocalClassName());

        c_2.d events = (c_2.d) activity.getFlutterEngine().d().getHandler("lottery_app.ad.event");
        events.onListen(null, event -> System.out.println("Dart received: " + event));
        j.c methods = (j.c) activity.getFlutterEngine().d().getHandler("lottery_app.ad.method");
        j.d result = new j.d() {
            public void success(Object value) { System.out.println("Dart call answered: success(" + value + ")"); }
            public void error(String code, String message, Object details) { System.out.println("Dart call answered: error " + code); }
            public void notImplemented() { System.out.println("Dart call answered: notImplemented"); }
        };

        System.out.println("Dart calls mintegralReward with \"reward:coins=10\"");
        methods.onMethodCall(new i("mintegralReward", "reward:coins=10"), result);
        MTGRewardVideoHandler mintegral = MTGRewardVideoHandler.latest;
        mintegral.listener.onVideoLoadSuccess("YOUR_REWARD_PLACEMENT_ID", "YOUR_REWARD_UNIT_ID");
        System.out.println("Mintegral showed the video with reward id " + mintegral.shownRewardIds);
        mintegral.listener.onAdClose(true, "YOUR_REWARD_PLACEMENT_ID", 10f);

        System.out.println("Dart calls sigmobReward with \"reward:coins=5\"");
        methods.onMethodCall(new i("sigmobReward", "reward:coins=5"), result);
        WindRewardedVideoAd.sharedInstance().listener.onVideoAdLoadError(
                new WindAdError(600100, "no ad"), "YOUR_SIGMOB_REWARD_PLACEMENT_ID");
    }
}
