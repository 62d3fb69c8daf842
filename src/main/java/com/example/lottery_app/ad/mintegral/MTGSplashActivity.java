package com.example.lottery_app.ad.mintegral;

import android.widget.RelativeLayout;

import com.example.lottery_app.AdStreamHandler;
import com.example.lottery_app.R;
import com.mintegral.msdk.out.MTGSplashHandler;
import com.mintegral.msdk.out.MTGSplashLoadListener;
import com.mintegral.msdk.out.MTGSplashShowListener;

import io.flutter.Log;

import java.util.HashMap;
import java.util.Map;

public class MTGSplashActivity extends MTGBaseActivity {
    private static String TAG = "ad_splash_mtg";
    private RelativeLayout container;
    MTGSplashHandler splashHandler;
    private int type;  //1 ：show  2：loadAndShow

    @Override
    public int getResLayoutId() {
        return R.layout.mintegral_splash_activity;
    }

    @Override
    public void initView() {
        container = findViewById(R.id.mintegral_splash_ac_container);
    }

    @Override
    public void initData() {
        try {
            // A missing extra reads as 0, which, like any value other than 1 or 2, makes show()
            // start nothing.
            type = getIntent().getIntExtra("type", 0);
            splashHandler = new MTGSplashHandler("YOUR_SPLASH_PLACEMENT_ID", "YOUR_SPLASH_UNIT_ID");
            splashHandler.setLoadTimeOut(30L);
            // Using the launch background avoids an empty screen while the ad loads.
            container.setBackgroundResource(R.drawable.launch_background);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        splashHandler.setSplashLoadListener(new MTGSplashLoadListener() {
            @Override
            public void onLoadSuccessed(int i) {
                Log.d(TAG, "onLoadSuccessed" + i);
            }

            @Override
            public void onLoadFailed(String s, int i) {
                Log.d(TAG, "onLoadFailed" + s + i);
                // Load failure, show failure and dismissal all end in jump, so every path out of
                // the ad sends splashClose and closes the activity.
                jump();
            }
        });
        splashHandler.setSplashShowListener(new MTGSplashShowListener() {
            @Override
            public void onShowSuccessed() {
                Log.d(TAG, "onShowSuccessed");
            }

            @Override
            public void onShowFailed(String s) {
                Log.d(TAG, "onShowFailed" + s);
                jump();
            }

            @Override
            public void onAdTick(long l) {
                Log.d(TAG, "onAdTick" + l);
            }

            @Override
            public void onAdClicked() {
                // A click only sends splashClick; the activity stays open until dismissal calls
                // jump.
                Log.d(TAG, "onAdClicked");
                Map<String, Object> eventData = new HashMap<>();
                eventData.put("event", "splashClick");
                eventData.put("platform", "mintegral");
                AdStreamHandler.send(eventData);
            }

            @Override
            public void onDismiss(int i) {
                Log.d(TAG, "onDismiss" + i);
                jump();
            }
        });
        // 发起请求
        show();
    }

    private void show() {
        if (type == 1) {
            splashHandler.show(container);
        } else if (type == 2) {
            splashHandler.loadAndShow(container);
        } else {
            Log.d(TAG, "the type is unknow");
        }
    }

    private void jump() {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("event", "splashClose");
        eventData.put("platform", "mintegral");
        AdStreamHandler.send(eventData);
        // splashClose is sent before finish() so the event goes out even as the activity closes.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is null if initData threw before creating it, so every lifecycle call checks
        // first.
        if (splashHandler != null) {
            splashHandler.onResume();
        }
    }

    @Override
    protected void onPause() {
        // Passing 0 and 0 turns off the transition animation when this activity leaves.
        overridePendingTransition(0, 0);
        super.onPause();
        if (splashHandler != null) {
            splashHandler.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The handler is released before the activity's own teardown runs.
        if (splashHandler != null) {
            splashHandler.onDestroy();
        }
        super.onDestroy();
    }
}
