package com.example.lottery_app.ad.voiceads;

import android.content.Context;

import d.a.c.a.h;

import io.flutter.plugin.platform.e_2;
import io.flutter.plugin.platform.f_2;

/**
 * Creates one VoiceadsBanner per platform view. Args decoded by the codec given to the constructor
 * are passed as creation params.
 */
public class VoiceadsBannerViewFactory extends f_2 {
    public VoiceadsBannerViewFactory(h<Object> createArgsCodec) {
        super(createArgsCodec);
    }

    @Override
    public e_2 create(Context context, int viewId, Object args) {
        return new VoiceadsBanner(context, viewId, args);
    }
}
