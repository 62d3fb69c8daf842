/*
 * Runs one voiceads rewarded video in a fullscreen Activity, then finishes. The intent extras
 * "arguments" and "method" supply the reward answer and the failure map. Playback needs both the
 * loaded data reference and a cached video, which arrive through separate callbacks in either
 * order. onVideoPlay runs only when both are present. Completion sends the arguments string, while
 * a load or play error sends the failure map, and each of these finishes the Activity.
 */
package com.example.lottery_app.ad.voiceads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.example.lottery_app.AdStreamHandler;
import com.example.lottery_app.R;
import com.example.lottery_app.ad.Constants;
import com.iflytek.voiceads.IFLYVideoAd;
import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.conn.VideoDataRef;
import com.iflytek.voiceads.listener.IFLYVideoListener;

import io.flutter.Log;

import java.util.HashMap;

public class VoiceadsRewardActivity extends Activity implements IFLYVideoListener {
    private static String TAG = "ad_reward_voiceads";

    private RelativeLayout _container;
    private IFLYVideoAd _rewardView;
    /**
     * Set by onVideoCached and reset when a request starts; playback needs it together with
     * _videoRef.
     */
    private boolean _hasCached;
    private VideoDataRef _videoRef;
    private ViewGroup _adView;
    private HashMap<String, String> _event;
    /**
     * Sent back unchanged when the video completes.
     */
    private String _arguments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.voiceads_reward_activity);
        _container = this.findViewById(R.id.patch_video_ad_view);

        Intent i = getIntent();
        _arguments = i.getStringExtra("arguments");
        String method = i.getStringExtra("method");
        // The failure answer holds only the method, for example {"method": value of the "method"
        // extra}.
        _event = new HashMap<>();
        _event.put("method", method);

        onVideoLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // _adView is cleared along with _rewardView because it came from that object's
        // getVideoView.
        if (null != _rewardView) {
            _rewardView.release();
            _adView = null;
            _rewardView = null;
        }
    }

    /**
     * 加载视频广告
     */
    public void onVideoLoad() {
        requestPatchVideoAd();
    }

    /**
     * 视频广告请求VideoAd
     */
    private void requestPatchVideoAd() {
        _rewardView = new IFLYVideoAd(this, "YOUR_VOICEADS_REWARD_AD_UNIT_ID", 1, this);
        _rewardView.setParameter("oaid", Constants.oaid);
        _rewardView.loadAd();
        _rewardView.setDirectJump(true);
        _hasCached = false;
    }

    /**
     * 当视频广告资源缓存成功
     */
    @Override
    public void onVideoCached() {
        Log.d(TAG, "onVideoCached");
        _hasCached = true;
        // If caching finishes before onAdLoaded, _videoRef is still null, so onVideoPlay returns
        // and onAdLoaded starts playback later.
        onVideoPlay();
    }

    @Override
    public void onAdLoaded(VideoDataRef videoDataRef) {
        Log.d(TAG, "onAdLoaded");
        _videoRef = videoDataRef;
        // If the video is loaded first, caching is requested; onVideoCached then sets the flag and
        // plays, since every check in onVideoPlay now passes.
        if (_hasCached) onVideoPlay();
        else onVideoCache();
    }

    /**
     * 开始播放视频暂停贴片
     */
    public void onVideoPlay() {
        if (null != _rewardView && null != _videoRef && _hasCached) {
            // Clears the container so the video view is its only child, stretched to fill it.
            _container.removeAllViews();
            _container.setVisibility(View.VISIBLE);
            _adView = _rewardView.getVideoView();
            _adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            _container.addView(_adView);
            _rewardView.showAd(0);
        }
    }

    /**
     * 开始缓存暂停贴片
     */
    public void onVideoCache() {
        if (null != _rewardView && null != _videoRef) {
            _rewardView.cacheVideo();
        }
    }

    @Override
    public void onAdPlayError() {
        Log.d(TAG, "onAdPlayError");
        AdStreamHandler.send(_event);
        this.finish();
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
        // Passes the click to the data reference together with the shown video view.
        _videoRef.onClick(_adView);
    }

    @Override
    public void onAdFailed(AdError adError) {
        Log.d(TAG, "onAdFailed : " + adError.getErrorCode() + " | " + adError.getErrorDescription());
        AdStreamHandler.send(_event);
        this.finish();
    }

    @Override
    public void onVideoStart() {
        Log.d(TAG, "onVideoStart");
        // Exposure is reported against the container only once playback has actually started.
        _videoRef.onExposure(_container);
    }

    @Override
    public void onVideoComplete() {
        Log.d(TAG, "onVideoComplete");
        // Completion sends the plain arguments string rather than a map, which lets the receiver
        // tell a reward apart from the failure map.
        AdStreamHandler.send(_arguments);
        this.finish();
    }

    @Override
    public void onVideoReplay() {
        Log.d(TAG, "onVideoReplay");
    }

    @Override
    public void onConfirm() {
        Log.d(TAG, "onConfirm");
    }

    @Override
    public void onCancel() {
        Log.d(TAG, "onCancel");
    }
}
