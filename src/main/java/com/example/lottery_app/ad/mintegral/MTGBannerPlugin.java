package com.example.lottery_app.ad.mintegral;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.StandardMessageCodec;

public final class MTGBannerPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // The name "mintegral_banner" is passed together with the factory, and each factory gets
        // its own StandardMessageCodec instance as its args codec.
        binding
                .getPlatformViewRegistry()
                .registerViewFactory(
                        "mintegral_banner",
                        new MTGBannerViewFactory(new StandardMessageCodec()));
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    }
}
