package com.example.lottery_app.ad.mintegral;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public abstract class MTGBaseActivity extends FragmentActivity {
    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The hooks run in a fixed order: the layout is set before initView looks up views, and
        // initData runs before setListener uses what it prepares.
        super.onCreate(savedInstanceState);
        setContentView(getResLayoutId());
        initWindow();
        initView();
        initData();
        setListener();
    }

    //初始化窗口样式
    private void initWindow() {
        // FLAG_TRANSLUCENT_STATUS only exists from API 19 (KITKAT), so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }

    }

    //view
    public abstract int getResLayoutId();

    //view
    public abstract void initView();

    //data
    public abstract void initData();

    //listener
    public abstract void setListener();

    @TargetApi(19)
    private void setTranslucentStatus() {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // OR-ing keeps any window flags already set, instead of replacing them.
        winParams.flags |= bits;
        window.setAttributes(winParams);
    }

}
