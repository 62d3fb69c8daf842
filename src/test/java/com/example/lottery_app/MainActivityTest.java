package com.example.lottery_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.example.lottery_app.ad.Constants;
import com.example.lottery_app.ad.mintegral.MTGSplashActivity;
import com.example.lottery_app.ad.voiceads.VoiceadsRewardActivity;
import com.example.lottery_app.ad.voiceads.VoiceadsSplashActivity;
import com.mintegral.msdk.out.MIntegralSDK;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.tendcloud.tenddata.TCAgent;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};

    private final List<Object> dart = new ArrayList<>();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private EventChannel.StreamHandler listen(MainActivity activity) {
        EventChannel.StreamHandler stream = (EventChannel.StreamHandler) activity.getFlutterEngine().getDartExecutor().getHandler("lottery_app.ad.event");
        stream.onListen(null, dart::add);
        return stream;
    }

    private static String[] answer(MainActivity activity, String method, Object arguments) {
        MethodChannel.MethodCallHandler handler = (MethodChannel.MethodCallHandler) activity.getFlutterEngine().getDartExecutor().getHandler("lottery_app.ad.method");
        String[] result = new String[1];
        handler.onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
            public void success(Object value) { result[0] = "success:" + value; }
            public void error(String code, String message, Object details) { result[0] = "error"; }
            public void notImplemented() { result[0] = "notImplemented"; }
        });
        return result;
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void startRegistersTheViewsAndChannelsAndStartsTheSdks() {
        MainActivity activity = start();
        io.flutter.plugin.platform.PlatformViewRegistry views = activity.getFlutterEngine().getPlugins().getBinding().getPlatformViewRegistry();
        assertNotNull(views.getFactory("mintegral_banner"));
        assertNotNull(views.getFactory("voiceads_banner"));
        assertNotNull(views.getFactory("adview_banner"));
        assertTrue(activity.getFlutterEngine().getDartExecutor().getHandler("lottery_app.ad.event") instanceof AdStreamHandler);
        assertTrue(activity.getFlutterEngine().getDartExecutor().getHandler("lottery_app.ad.method") instanceof AdMethodCallHandler);

        assertEquals("YOUR_TALKINGDATA_APP_ID", TCAgent.appId);
        assertEquals("YOUR_SIGMOB_APP_ID", WindAds.sharedAds().options.appId);
        assertEquals("YOUR_MINTEGRAL_APP_ID", MIntegralSDK.getInstance().config.get("appId"));
        MIntegralSDK.getInstance().listener.onInitSuccess();
        assertTrue(logged("mintegral_SDKInitStatus", "onInitSuccess"));
        MIntegralSDK.getInstance().listener.onInitFail("no network");
        assertTrue(logged("mintegral_SDKInitStatus", "onInitFail"));

        MdidSdkHelper.listener.OnSupport(true, () -> "oaid-1");
        assertEquals("oaid-1", Constants.oaid);
        MdidSdkHelper.listener.OnSupport(false, null);
        assertTrue(logged("lottery_oaid", "不支持获取oaid"));
    }

    @Test
    public void startAsksOnlyForThePermissionsNotGranted() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));

        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void permissionResultsLogDenialsAndSendToTheSettings() {
        MainActivity activity = start();
        activity.onRequestPermissionsResult(100,
                new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(logged("lottery_permission", Manifest.permission.RECORD_AUDIO + " 权限被拒绝"));
        assertTrue(!logged("lottery_permission", Manifest.permission.READ_PHONE_STATE + " 权限被拒绝"));

        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("需要授权存储权限!", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.lottery_app", settings.getDataString());
    }

    @Test
    public void eventsReachDartOnlyWhileItListens() {
        MainActivity activity = start();
        EventChannel.StreamHandler stream = listen(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("event", "bannerClick");
        AdStreamHandler.send(map);
        AdStreamHandler.send("args");
        stream.onCancel(null);
        AdStreamHandler.send("late");
        assertEquals(Arrays.asList(map, "args"), dart);
    }

    @Test
    public void methodCallsStartTheRewardsAndSplashes() {
        MainActivity activity = start();
        listen(activity);
        assertEquals("success:null", answer(activity, "mintegralReward", "mtg-args")[0]);
        MTGRewardVideoHandler handler = MTGRewardVideoHandler.latest;
        handler.listener.onVideoLoadFail("none");
        Map<String, String> event = new HashMap<>();
        event.put("method", "mintegralReward");
        assertEquals(Arrays.asList(event), dart);

        answer(activity, "mintegralRewardPreload", null);
        assertNull(handler.listener);

        int loads = WindRewardedVideoAd.sharedInstance().loads.size();
        answer(activity, "sigmobReward", "s");
        answer(activity, "sigmobRewardPreload", null);
        assertEquals(loads + 2, WindRewardedVideoAd.sharedInstance().loads.size());

        answer(activity, "voiceadsReward", "{\"id\":1}");
        Intent reward = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceadsRewardActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals("{\"id\":1}", reward.getStringExtra("arguments"));
        assertEquals("voiceadsReward", reward.getStringExtra("method"));

        answer(activity, "mintegralSplash", 2);
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(MTGSplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(2, splash.getIntExtra("type", 0));

        WindSplashAD.latest = null;
        answer(activity, "sigmobSplash", null);
        assertNotNull(WindSplashAD.latest);

        answer(activity, "voiceadsSplash", null);
        assertEquals(VoiceadsSplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        assertEquals("notImplemented", answer(activity, "unknown", null)[0]);
    }
}
