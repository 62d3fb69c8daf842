package com.example.lottery_app.ad.mintegral;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class MTGBannerViewFactory extends PlatformViewFactory {

    /**
     * The codec passed here is how the raw creation args reach create; MTGBanner expects them to
     * arrive as a Map.
     */
    public MTGBannerViewFactory(MessageCodec<Object> createArgsCodec) {
        super(createArgsCodec);
    }

    @Override
    public PlatformView create(Context context, int id, Object args) {

        // A new MTGBanner is built on every call, so each embedded view owns its own
        // MTGBannerView.
        return new MTGBanner(context, id, args);
    }
}
