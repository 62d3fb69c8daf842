// Stand-in for the dex module's ad loader, which is downloaded code that can't be had: its banner hands on to the Tencent adapter.
package com.talnobex.dex;

import android.content.Context;

import com.talnobex.common.IAdLoader;
import com.talnobex.common.IBannerInterface;
import com.talnobex.common.IBannerParameter;
import com.talnobex.gdt.TengxunWMSDKFactory;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderImpl implements IAdLoader {
    @Override
    public void fetchBanner(final IBannerParameter parameter) {
        final TengxunWMSDKFactory factory = new TengxunWMSDKFactory(parameter.getBannerAct());
        parameter.setImplement(new IBannerInterface() {
            final List<String> calls = new ArrayList<>();

            @Override
            public boolean isReady() {
                return calls.contains("onLoad");
            }

            @Override
            public void onLoad() {
                calls.add("onLoad");
                factory.banner(parameter.getBannerViewGroup(), parameter.getAppId(),
                        parameter.getAdslotId(), 0, 0, 0, parameter.getBannerListener());
            }

            @Override
            public void onShow(Context context) {
                calls.add("onShow");
            }

            @Override
            public void onReset() {
                calls.add("onReset");
            }

            @Override
            public void onStop() {
                calls.add("onStop");
            }

            @Override
            public void onDestroy() {
                calls.add("onDestroy");
                factory.bannerDestroy();
            }
        });
    }
}
