package com.example.lottery_app.ad.mintegral;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.example.lottery_app.AdStreamHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

import io.flutter.Log;
import io.flutter.plugin.common.MethodCall;

import java.util.HashMap;

public class MTGReward implements RewardVideoListener {

    private static String TAG = "ad_reward_mtg";

    private static MTGReward _instance;

    /**
     * Only the first call's context is used; every later call returns the same instance.
     */
    public static MTGReward getInstance(Context context){
        if (_instance == null) {
            _instance = new MTGReward(context);
        }
        return _instance;
    }
    //初始化
    private MTGRewardVideoHandler _rewardHandler;

    private HashMap<String, String> _event;

    private MethodCall _call;

    private boolean _canShow = false;

    public MTGReward(Context context){
        _rewardHandler = MTGSDKManager.getInstance().createRewardVideoHandler(
                context, "YOUR_REWARD_PLACEMENT_ID", "YOUR_REWARD_UNIT_ID");
    }

    /**
     * The call and event map are kept for later callbacks; with _canShow true, a successful load
     * shows the video at once.
     */
    public void load(@NonNull MethodCall call, HashMap<String, String> event) {

        _canShow = true;

        _call = call;

        _event = event;

        // The listener is attached before load() so the load callbacks reach this object.
        _rewardHandler.setRewardVideoListener(this);
        _rewardHandler.load();
    }

    /**
     * Preloading detaches the listener and clears _canShow, so a finished preload neither shows
     * the video nor sends any event.
     */
    public void preload() {

        _canShow = false;

        _rewardHandler.setRewardVideoListener(null);
        _rewardHandler.load();
    }

    public void show() {
        // Showing only goes ahead when the last request came through load, not preload.
        if (!_canShow){
            return;
        }
        _rewardHandler.show("1");
    }

    /*=== MTG 相關事件 ===*/

    //video load success
    @Override
    public void onVideoLoadSuccess(String placementId, String unitId) {
        Log.d(TAG, "onVideoLoadSuccess: " + (TextUtils.isEmpty(placementId) ? "" : placementId) + "  " + unitId);
        show();
    }

    //video load fail
    @Override
    public void onVideoLoadFail(String errorMsg) {
        // A load failure reports the event map given to the last load call.
        AdStreamHandler.send(_event);
        Log.d(TAG, "onVideoLoadFail errorMsg: " + errorMsg);
    }

    //ad show
    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    //click
    @Override
    public void onVideoAdClicked(String placementId, String unitId) {
        Log.d(TAG, "onVideoAdClicked : " + (TextUtils.isEmpty(placementId) ? "" : placementId) + "  " + unitId);
    }

    //play over
    @Override
    public void onVideoComplete(String placementId, String unitId) {
        Log.d(TAG, "onVideoComplete : " + (TextUtils.isEmpty(placementId) ? "" : placementId) + "  " + unitId);
    }

    //Ad close backs
    @Override
    public void onAdClose(boolean rewardResult, String placementId, float rewardAmount) {
        //广告被关闭
        if (rewardResult){
            // A completed view sends a value from the object kept by load; a skipped or incomplete
            // view sends the event map instead.
            AdStreamHandler.send(_call.arguments);
        }else{
            AdStreamHandler.send(_event);
        }

        Log.d(TAG, "onAdClose rewardinfo : " + "RewardName:" + placementId + "RewardAmout:" + rewardAmount + " isCompleteView：" + rewardResult);

    }

    @Override
    public void onShowFail(String errorMsg) {
        // A show failure is reported the same way as a load failure.
        AdStreamHandler.send(_event);
        Log.d(TAG, "onShowFail: " + errorMsg);
    }

    @Override
    public void onLoadSuccess(String placementId, String unitId) {
        Log.d(TAG, "onLoadSuccess: " + (TextUtils.isEmpty(placementId) ? "" : placementId) + "  " + unitId);
    }

    @Override
    public void onEndcardShow(String placementId, String unitId) {
        Log.d(TAG, "onEndcardShow : " + (TextUtils.isEmpty(placementId) ? "" : placementId) + "  " + unitId);
    }


}
