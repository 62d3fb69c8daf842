package com.example.lottery_app.ad.mintegral;

import android.content.Context;

import d.a.c.a.h;

import io.flutter.plugin.platform.e_2;
import io.flutter.plugin.platform.f_2;

public class MTGBannerViewFactory extends f_2 {

    /**
     * The codec passed here is how the raw creation args reach create; MTGBanner expects them to
     * arrive as a Map.
     */
    public MTGBannerViewFactory(h<Object> createArgsCodec) {
        super(createArgsCodec);
    }

    @Override
    public e_2 create(Context context, int id, Object args) {

        // A new MTGBanner is built on every call, so each embedded view owns its own
        // MTGBannerView.
        return new MTGBanner(context, id, args);
    }
}
