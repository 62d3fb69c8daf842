package com.example.lottery_app;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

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

        EventChannel.StreamHandler events = (EventChannel.StreamHandler) activity.getFlutterEngine().getDartExecutor().getHandler("lottery_app.ad.event");
        events.onListen(null, event -> System.out.println("Dart received: " + event));
        MethodChannel.MethodCallHandler methods = (MethodChannel.MethodCallHandler) activity.getFlutterEngine().getDartExecutor().getHandler("lottery_app.ad.method");
        MethodChannel.Result result = new MethodChannel.Result() {
            public void success(Object value) { System.out.println("Dart call answered: success(" + value + ")"); }
            public void error(String code, String message, Object details) { System.out.println("Dart call answered: error " + code); }
            public void notImplemented() { System.out.println("Dart call answered: notImplemented"); }
        };

        System.out.println("Dart calls mintegralReward with \"reward:coins=10\"");
        methods.onMethodCall(new MethodCall("mintegralReward", "reward:coins=10"), result);
        MTGRewardVideoHandler mintegral = MTGRewardVideoHandler.latest;
        mintegral.listener.onVideoLoadSuccess("YOUR_REWARD_PLACEMENT_ID", "YOUR_REWARD_UNIT_ID");
        System.out.println("Mintegral showed the video with reward id " + mintegral.shownRewardIds);
        mintegral.listener.onAdClose(true, "YOUR_REWARD_PLACEMENT_ID", 10f);

        System.out.println("Dart calls sigmobReward with \"reward:coins=5\"");
        methods.onMethodCall(new MethodCall("sigmobReward", "reward:coins=5"), result);
        WindRewardedVideoAd.sharedInstance().listener.onVideoAdLoadError(
                new WindAdError(600100, "no ad"), "YOUR_SIGMOB_REWARD_PLACEMENT_ID");
    }
}
