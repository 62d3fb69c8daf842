package com.example.lottery_app.ad.mintegral;

import androidx.annotation.NonNull;

import d.a.c.a.m;

import io.flutter.embedding.engine.g.a_2;

public final class MTGBannerPlugin implements a_2 {
    @Override
    public void onAttachedToEngine(@NonNull a_2.b_2 binding) {
        // The name "mintegral_banner" is passed together with the factory, and each factory gets
        // its own m instance as its args codec.
        binding
                .d()
                .a(
                        "mintegral_banner",
                        new MTGBannerViewFactory(new m()));
    }

    @Override
    public void onDetachedFromEngine(@NonNull a_2.b_2 binding) {
    }
}
