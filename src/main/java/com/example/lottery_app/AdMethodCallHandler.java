package com.example.lottery_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.lottery_app.ad.mintegral.MTGReward;
import com.example.lottery_app.ad.mintegral.MTGSplashActivity;
import com.example.lottery_app.ad.sigmob.SigmobReward;
import com.example.lottery_app.ad.sigmob.SigmobSplash;
import com.example.lottery_app.ad.voiceads.VoiceadsRewardActivity;
import com.example.lottery_app.ad.voiceads.VoiceadsSplashActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * The method-call handler of "lottery_app.ad.method": Dart's calls start the rewarded videos and
 * the splash screens.
 */
public class AdMethodCallHandler implements MethodChannel.MethodCallHandler {
    private final Context _context;
    private final Activity _activity;

    public AdMethodCallHandler(Context context, Activity activity) {
        _context = context;
        _activity = activity;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        HashMap<String, String> event = new HashMap<>();
        event.put("method", call.method);
        switch (call.method) {
            case "mintegralReward":
                MTGReward.getInstance(_context).load(call, event);
                break;
            case "mintegralRewardPreload":
                MTGReward.getInstance(_context).preload();
                break;
            case "sigmobReward":
                SigmobReward.getInstance(_activity).load(call, event);
                break;
            case "sigmobRewardPreload":
                SigmobReward.getInstance(_activity).preload();
                break;
            case "voiceadsReward":
                Intent reward = new Intent(_activity, VoiceadsRewardActivity.class);
                reward.putExtra("arguments", (String) call.arguments);
                reward.putExtra("method", call.method);
                _activity.startActivity(reward);
                break;
            case "mintegralSplash":
                Intent splash = new Intent(_activity, MTGSplashActivity.class);
                splash.putExtra("type", ((Number) call.arguments).intValue());
                _activity.startActivity(splash);
                break;
            case "sigmobSplash":
                new SigmobSplash().show(_activity);
                break;
            case "voiceadsSplash":
                _activity.startActivity(new Intent(_activity, VoiceadsSplashActivity.class));
                break;
            default:
                result.notImplemented();
                return;
        }
        result.success(null);
    }
}
