package com.talnobex.appsdkdex;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.talnobex.appsdkdex.banner.WmBannerViewUtil;
import com.talnobex.appsdkdex.utils.ConstantDex;
import com.talnobex.appsdkdex.utils.FileUtils;
import com.talnobex.common.XAdBannerListener;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dex ad module against a local config server that offers a new dex; then a banner put up
 * through the module's loader, with the Tencent network played by calling the banner's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class DexModuleExample {
    @Test
    public void run() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            byte[] dex = "the new dex".getBytes();
            CRC32 crc = new CRC32();
            crc.update(dex);
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"version\":\"v7\",\"downloadUrl\":\""
                    + server.url("/download/v7.apk") + "\",\"checkSum\":" + crc.getValue() + "}"));
            server.enqueue(new MockResponse().setBody(new Buffer().write(dex)));
            ConstantDex.URL = server.url("/dex/config?").toString();

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            WmDexLoader.initWMADModule(activity.getApplication(), "example-token", "example-key");
            System.out.println("config asked: " + server.takeRequest(10, TimeUnit.SECONDS).getPath());
            System.out.println("dex fetched: " + server.takeRequest(10, TimeUnit.SECONDS).getPath());
            File downloaded = new File(FileUtils.getFilePathLoth(activity), "wmdex_v7.apk");
            for (int i = 0; i < 200 && !downloaded.exists(); i++) Thread.sleep(20);
            for (String folder : new String[]{FileUtils.getFilePathLothAssets(activity), FileUtils.getFilePathLoth(activity)}) {
                for (File file : new File(folder).listFiles()) {
                    System.out.println("file: " + file.getParentFile().getName() + "/" + file.getName() + " (" + file.length() + " bytes)");
                }
            }

            FrameLayout group = new FrameLayout(activity);
            WmBannerViewUtil banner = new WmBannerViewUtil(activity, "example-token", "example-key",
                    "example-slot", group, 0, new XAdBannerListener() {
                public void onNoAd(String error) { System.out.println("listener: onNoAd " + error); }
                public void onAdReady() { System.out.println("listener: onAdReady"); }
                public void onExposure() { System.out.println("listener: onExposure"); }
                public void onClick() { System.out.println("listener: onClick"); }
                public void onAdClose() { System.out.println("listener: onAdClose"); }
            });
            banner.onLoad();
            System.out.println("Tencent network: onADReceive");
            UnifiedBannerView.latest.listener.onADReceive();
            UnifiedBannerView.latest.listener.onADExposure();
            System.out.println("banner views in the group: " + group.getChildCount());
            banner.onDestroy();
        }
    }
}
