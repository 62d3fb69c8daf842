package com.example.lottery_app.ad.voiceads;

import androidx.annotation.NonNull;

import d.a.c.a.m;

import io.flutter.embedding.engine.g.a_2;

public final class VoiceadsBannerPlugin implements a_2 {
    @Override
    public void onAttachedToEngine(@NonNull a_2.b_2 binding) {
        // The factory is registered under view type "voiceads_banner", and the Flutter side must
        // request the same string.
        binding.d().a("voiceads_banner", new VoiceadsBannerViewFactory(new m()));
    }

    @Override
    public void onDetachedFromEngine(@NonNull a_2.b_2 binding) {
        // Do nothing.
    }
}
