/*
 * Builds one VoiceadsBanner for each Flutter platform-view request, passing on the context, view
 * id and decoded creation arguments.
 */
package com.example.lottery_app.ad.voiceads;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class VoiceadsBannerViewFactory extends PlatformViewFactory {
    public VoiceadsBannerViewFactory(MessageCodec<Object> createArgsCodec) {
        super(createArgsCodec);
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        return new VoiceadsBanner(context, viewId, args);
    }
}
