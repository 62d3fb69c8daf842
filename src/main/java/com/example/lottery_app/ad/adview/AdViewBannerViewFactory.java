package com.example.lottery_app.ad.adview;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class AdViewBannerViewFactory extends PlatformViewFactory {
    public AdViewBannerViewFactory(MessageCodec<Object> createArgsCodec) {
        super(createArgsCodec);
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        return new AdViewBanner(context, viewId, args);
    }
}
