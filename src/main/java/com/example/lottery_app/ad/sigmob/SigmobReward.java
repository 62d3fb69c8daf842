/*
 * Keeps one Sigmob rewarded-video loader per process, which Flutter code drives through load or
 * preload. load stores the call and a failure event map, sets _canShow and starts a load. When the
 * SDK reports a successful load, show plays the ad if its placement is ready. Results go back
 * through AdStreamHandler.send: the call's arguments when a closed ad reports completion,
 * otherwise the stored event map. preload clears _canShow, so a later load success only logs and
 * load failures send nothing.
 */
package com.example.lottery_app.ad.sigmob;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.example.lottery_app.AdStreamHandler;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import io.flutter.Log;
import io.flutter.plugin.common.MethodCall;

import java.util.HashMap;

public class SigmobReward implements WindRewardedVideoAdListener {
    /**
     * True only after load() and false after preload(); it decides whether a load success plays
     * the ad and whether load failures are reported.
     */
    private boolean _canShow = false;
    private static String TAG = "ad_reward_sigmob";
    private Activity _activity;

    private static SigmobReward _instance;

    /**
     * Replaced on every load(); its arguments are the answer sent when a watched ad closes
     * complete.
     */
    private MethodCall _call;
    /**
     * Failure answer sent for load, play or show errors and for ads closed early; replaced on
     * every load().
     */
    private HashMap<String, String> _event;

    private WindRewardedVideoAd _rewardView;
    private WindRewardAdRequest _rewardRequest;

    public SigmobReward(Activity activity) {
        _activity = activity;
    }

    private void _load() {
        try {
            // The shared SDK object and the request are built lazily on the first load, so later
            // loads reuse the same listener registration and placement.
            if (_rewardView == null) {
                _rewardView = WindRewardedVideoAd.sharedInstance();
                _rewardView.setWindRewardedVideoAdListener(this);
            }
            if (_rewardRequest == null) {
                _rewardRequest = new WindRewardAdRequest("YOUR_SIGMOB_REWARD_PLACEMENT_ID", null, null);
            }
            _rewardView.loadAd(_activity, _rewardRequest);
        } catch (Exception e) {
            AdStreamHandler.send(_event);
        }
    }

    /**
     * Later calls return the same object, now holding the Activity they pass.
     */
    public static SigmobReward getInstance(Activity activity) {
        if (_instance == null) _instance = new SigmobReward(activity);
        _instance._activity = activity;
        return _instance;
    }

    private void show() {
        // Reached only from onVideoAdLoadSuccess, so a success that follows preload() returns here
        // without playing.
        if (!_canShow) return;

        Log.d(TAG, "show");
        // A load success whose placement is still not ready is answered with the failure event
        // instead of waiting for another callback.
        if (_rewardView.isReady(_rewardRequest.getPlacementId()))
            _rewardView.show(_activity, _rewardRequest);
        else
            AdStreamHandler.send(_event);
    }

    public void load(@NonNull MethodCall call, HashMap<String, String> event) {
        // The flag, call and event are set before _load because the load callbacks read them.
        _canShow = true;
        Log.d(TAG, "load");
        _call = call;
        _event = event;
        _load();
    }

    @Override
    public void onVideoAdLoadSuccess(String s) {
        Log.d(TAG, "onVideoAdLoadSuccess");
        show();
    }

    @Override
    public void onVideoAdPreLoadSuccess(String s) {
        Log.d(TAG, "onVideoAdPreLoadSuccess");
    }

    @Override
    public void onVideoAdPreLoadFail(String s) {
        Log.d(TAG, "onVideoAdPreLoadFail");
        // Only a load() waits for an answer; a failed preload() stays silent, like its success.
        if (_canShow) AdStreamHandler.send(_event);
    }

    @Override
    public void onVideoAdLoadError(WindAdError windAdError, String s) {
        Log.d(TAG, "onVideoAdLoadError : " + windAdError.getErrorCode() + " | " + windAdError.getMessage() + " | " + s);
        if (_canShow) AdStreamHandler.send(_event);
    }

    @Override
    public void onVideoAdPlayStart(String s) {
        Log.d(TAG, "onVideoAdPlayStart");
    }

    @Override
    public void onVideoAdPlayEnd(String s) {
        Log.d(TAG, "onVideoAdPlayEnd");
    }

    @Override
    public void onVideoAdPlayError(WindAdError windAdError, String s) {
        Log.d(TAG, "onVideoAdPlayError : " + windAdError.getErrorCode() + " | " + windAdError.getMessage() + " | " + s);
        // A play error is reported whatever _canShow holds, since playback only starts from show.
        AdStreamHandler.send(_event);
    }

    @Override
    public void onVideoAdClicked(String s) {
        Log.d(TAG, "onVideoAdClicked");
    }

    @Override
    public void onVideoAdClosed(WindRewardInfo info, String placementId) {
        Log.d(TAG, "onVideoAdClosed : " + " | " + placementId);
        // isComplete picks the answer: a fully watched ad sends the call's arguments, and an early
        // close sends the failure event.
        AdStreamHandler.send(info.isComplete() ? _call.arguments : _event);
    }

    public void preload() {
        _canShow = false;
        _load();
    }
}
