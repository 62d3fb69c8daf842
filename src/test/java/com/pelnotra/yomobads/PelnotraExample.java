package com.pelnotra.yomobads;

import com.pelnotra.yomobads.ad.AdItem;
import com.pelnotra.yomobads.network.AdRequester;
import com.pelnotra.yomobads.network.AdRequesterHolder;
import com.pelnotra.yomobads.network.AdsCallback;
import com.pelnotra.yomobads.util.PayloadCipher;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad request library against a local ad server: one preload answered with two ads, one
 * answered with an error status.
 */
@RunWith(RobolectricTestRunner.class)
public class PelnotraExample {
    @Test
    public void run() throws Exception {
        PelnotraAds.getInstance().appKey = "example-app-key";
        try (MockWebServer server = new MockWebServer()) {
            String ads = "{\"status\":0,\"ad_type\":1,\"goal_type\":2,\"ads\":["
                    + "{\"id\":\"ad-1\",\"title\":\"Jackpot\"},{\"id\":\"ad-2\",\"title\":\"Scratch card\"}]}";
            server.enqueue(new MockResponse().setBody(PayloadCipher.encrypt(ads, "example-app-key")));
            server.enqueue(new MockResponse().setBody("{\"status\":3,\"error\":\"slot closed\"}"));
            String url = server.url("/sdk/preload").toString();
            AdRequester requester = AdRequesterHolder.getRequester();

            for (int i = 0; i < 2; i++) {
                CountDownLatch done = new CountDownLatch(1);
                requester.preload(url, new JSONObject().put("slot", "home-" + i), new AdsCallback() {
                    @Override
                    public void onAdsLoaded(List<AdItem> items) {
                        for (AdItem item : items) {
                            System.out.println("ad loaded: type " + item.adType + ", goal " + item.goalType + ", " + item.data);
                        }
                        done.countDown();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        System.out.println("preload failed: " + errorMsg);
                        done.countDown();
                    }
                });
                done.await(10, TimeUnit.SECONDS);
                System.out.println("the server got: " + server.takeRequest().getRequestLine());
            }
        }
    }
}
