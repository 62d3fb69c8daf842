/*
 * Registers the voiceads banner factory under the view type "voiceads_banner" when attached to a
 * Flutter engine, so Dart code can embed the banner by that name; creation arguments are decoded
 * with StandardMessageCodec.
 */
package com.example.lottery_app.ad.voiceads;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.StandardMessageCodec;

public final class VoiceadsBannerPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        binding.getPlatformViewRegistry().registerViewFactory("voiceads_banner", new VoiceadsBannerViewFactory(new StandardMessageCodec()));
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Do nothing.
    }
}
