package com.example.lottery_app.ad.adview;

import androidx.annotation.NonNull;

import d.a.c.a.m;

import io.flutter.embedding.engine.g.a_2;

public final class AdViewBannerPlugin implements a_2 {
    @Override
    public void onAttachedToEngine(@NonNull a_2.b_2 binding) {
        binding.d().a("adview_banner", new AdViewBannerViewFactory(new m()));
    }

    @Override
    public void onDetachedFromEngine(@NonNull a_2.b_2 binding) {
    }
}
