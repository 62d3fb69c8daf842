package com.example.lottery_app.ad.adview;

import android.content.Context;

import d.a.c.a.h;

import io.flutter.plugin.platform.e_2;
import io.flutter.plugin.platform.f_2;

public class AdViewBannerViewFactory extends f_2 {
    public AdViewBannerViewFactory(h<Object> createArgsCodec) {
        super(createArgsCodec);
    }

    @Override
    public e_2 create(Context context, int viewId, Object args) {
        return new AdViewBanner(context, viewId, args);
    }
}
