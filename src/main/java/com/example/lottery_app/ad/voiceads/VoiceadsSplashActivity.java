/*
 * Shows a fullscreen voiceads splash ad, then sends splashClose and finishes when the user should
 * move on. goToMainActivity acts only once _forceGoMain is set. The first onResume sets it, so a
 * call made before that first resume is held back until the resume happens. _hasJump, set on any
 * pause, stops onAdTimeOver from leaving while the user is away; the next onResume leaves instead.
 * Clicks are sent to Flutter as splashClick.
 */
package com.example.lottery_app.ad.voiceads;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.lottery_app.AdStreamHandler;
import com.example.lottery_app.R;
import com.example.lottery_app.ad.Constants;
import com.iflytek.voiceads.IFLYSplashAd;
import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.listener.IFLYSplashListener;

import io.flutter.Log;

import java.util.HashMap;
import java.util.Map;

public class VoiceadsSplashActivity extends Activity implements IFLYSplashListener {
    private static String TAG = "ad_splash_voiceads";

    private ViewGroup _container;
    /**
     * False until the first onResume, a click or a held-back goToMainActivity; after that
     * goToMainActivity finishes at once.
     */
    private boolean _forceGoMain;
    /**
     * Set on the first pause and never cleared.
     */
    private boolean _hasJump;
    private IFLYSplashAd _splashView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.voiceads_splash_activity);
        _container = this.findViewById(R.id.splash_container_view);
        loadFullscreenAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != _splashView)
            _splashView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        _hasJump = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume this is true only if goToMainActivity already ran, and then it
        // leaves now; any later resume, such as returning from a clicked page, leaves.
        if (_forceGoMain) {
            goToMainActivity();
        }
        _forceGoMain = true;
    }

    @Override
    public void onConfirm() {
        Log.d(TAG, "开始下载...");
    }

    @Override
    public void onCancel() {
        Log.d(TAG, "取消下载...");
    }

    @Override
    public void onAdLoaded() {
        _splashView.showAd(_container);
    }

    @Override
    public void onAdExposure() {
        Log.d(TAG, "onAdExposure");
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
        // Ensures that returning from wherever the click led leaves the splash.
        _forceGoMain = true;
        Map<String, Object> event = new HashMap<>();
        event.put("event", "splashClick");
        event.put("platform", "voiceads");
        AdStreamHandler.send(event);
    }

    @Override
    public void onAdSkip() {
        Log.d(TAG, "onAdSkip");
        goToMainActivity();
    }

    @Override
    public void onAdFailed(AdError error) {
        Log.d(TAG, "onAdFailed : " + error.getErrorCode() + " | " + error.getErrorDescription());
        goToMainActivity();
    }

    @Override
    public void onAdTimeOver() {
        // Time running out leaves only if the Activity was never paused; otherwise the next
        // onResume leaves.
        if (!_hasJump) {
            Log.d(TAG, "ad time over and jump");
            goToMainActivity();
        } else {
            Log.d(TAG, "ad time over no jump");
        }
    }

    public void loadFullscreenAd() {
        _splashView = new IFLYSplashAd(this, "YOUR_VOICEADS_SPLASH_AD_UNIT_ID", this);
        _splashView.setParameter("oaid", Constants.oaid);
        _splashView.setParameter("count_down", 10);
        _splashView.setParameter("debug_mode", true);
        _splashView.loadAd();
    }

    private void goToMainActivity() {
        // With the flag set, the close event is sent and the Activity finishes.
        if (_forceGoMain) {
            Map<String, Object> event = new HashMap<>();
            event.put("event", "splashClose");
            event.put("platform", "voiceads");
            AdStreamHandler.send(event);
            this.finish();
        } else {
            // A call before the first resume only sets the flag. For example, onAdFailed before
            // onResume sets it to true, and onResume then calls again, which sends splashClose and
            // finishes.
            _forceGoMain = true;
        }
    }
}
