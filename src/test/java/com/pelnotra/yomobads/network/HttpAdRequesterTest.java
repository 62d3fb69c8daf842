package com.pelnotra.yomobads.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.pelnotra.yomobads.PelnotraAds;
import com.pelnotra.yomobads.ad.AdItem;
import com.pelnotra.yomobads.util.PayloadCipher;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static org.robolectric.Shadows.shadowOf;

// The JDK's TLS on every machine, so that the trust store set below is the one that counts.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class HttpAdRequesterTest {
    private static final String KEY = "app-key-1";
    private final MockWebServer server = new MockWebServer();
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();
    private final AdsCallback callback = new AdsCallback() {
        public void onAdsLoaded(List<AdItem> items) { results.add(items); }
        public void onError(String errorMsg) { results.add(errorMsg); }
    };

    @Before
    public void setUp() {
        PelnotraAds.getInstance().appKey = KEY;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Object preload(MockResponse response) throws Exception {
        server.enqueue(response);
        new HttpAdRequester().preload(server.url("/preload").toString(), new JSONObject("{\"slot\":\"s1\"}"), callback);
        return results.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void preloadPostsTheEncryptedRequestAndParsesTheEncryptedAds() throws Exception {
        String reply = "{\"status\":0,\"ad_type\":2,\"goal_type\":3,\"ads\":[{\"id\":\"a\"},{\"id\":\"b\"}]}";
        List<AdItem> items = (List<AdItem>) preload(new MockResponse().setBody(PayloadCipher.encrypt(reply, KEY)));
        assertEquals(2, items.size());
        assertEquals(2, items.get(1).adType);
        assertEquals(3, items.get(1).goalType);
        assertEquals("b", items.get(1).data.getString("id"));

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("{\"slot\":\"s1\"}", PayloadCipher.decrypt(request.getBody().readUtf8(), KEY));
        assertTrue(request.getHeader("Content-Type").startsWith("text/plain"));
        assertEquals("text/plain", request.getHeader("Accept"));
        assertEquals(KEY, request.getHeader("pelnotra_key"));
        assertEquals(1, request.getHeaders().values("User-Agent").size());
        assertTrue(!request.getHeader("User-Agent").isEmpty());
    }

    @Test
    public void preloadReportsEachKindOfFailure() throws Exception {
        assertEquals("no fill", preload(new MockResponse().setBody("{\"status\":1,\"error\":\"no fill\"}")));
        assertEquals("Response error: null", preload(new MockResponse().setBody("{\"status\":0,\"ads\":[]}")));
        assertEquals("Response error: null", preload(new MockResponse().setBody("{\"status\":0}")));
        assertEquals("Data Parse error: JSON decode error", preload(new MockResponse().setBody("not a payload")));
        server.shutdown();
        Object failed = preload(new MockResponse());
        assertTrue(failed.toString(), failed.toString().startsWith("Preload request failed, msg is "));
    }

    @Test
    public void preloadRetriesAfterNoContent() throws Exception {
        PelnotraAds.getInstance().requestRetryTime = 30;
        server.enqueue(new MockResponse().setResponseCode(204));
        assertEquals("No Content", preload(new MockResponse().setResponseCode(204)));
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(1, server.getRequestCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("No Content", results.poll(10, TimeUnit.SECONDS));
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void fetchControlSetsTheControlValuesFromTheAdServer() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("adserving.example").build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.start(InetAddress.getByName("127.0.0.1"), 443);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("adserving", certificate.certificate());
        File trustFile = File.createTempFile("trust", ".p12");
        try (FileOutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, "secret".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        PelnotraAds ads = PelnotraAds.getInstance();
        try {
            server.enqueue(new MockResponse().setBody("{\"status\":0,\"data\":{\"max_download_speed\":512}}"));
            server.enqueue(new MockResponse().setBody("{\"status\":1,\"data\":{\"max_download_speed\":1}}"));
            HttpAdRequester requester = new HttpAdRequester();
            requester.fetchControl();
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("/sdk/control/v1", request.getPath());
            assertEquals(KEY, new JSONObject(request.getBody().readUtf8()).getString("app_key"));
            for (int i = 0; i < 100 && ads.maxDownloadSpeed != 512; i++) Thread.sleep(50);
            assertEquals(512, ads.maxDownloadSpeed);
            assertEquals(0, ads.delayShutdownTime);
            assertEquals(1800, ads.requestRetryTime);

            requester.fetchControl();
            server.takeRequest(10, TimeUnit.SECONDS);
            Thread.sleep(300);
            assertEquals(512, ads.maxDownloadSpeed);
        } finally {
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            System.clearProperty("javax.net.ssl.trustStoreType");
        }
    }

    @Test
    public void requestBatchSendsEveryEntryOnce() throws Exception {
        for (int i = 0; i < 4; i++) server.enqueue(new MockResponse());
        JSONArray batch = new JSONArray()
                .put(new JSONObject().put("requestType", "GET").put("url", server.url("/get").toString())
                        .put("headers", new JSONObject().put("X-Track", "1")))
                .put(new JSONObject().put("requestType", "POST").put("url", server.url("/json").toString())
                        .put("paramsType", "json").put("params", "{\"a\":1}"))
                .put(new JSONObject().put("requestType", "POST").put("url", server.url("/text").toString())
                        .put("paramsType", "text").put("params", new JSONObject().put("k", "v")))
                .put(server.url("/plain").toString().replace("/plain", "%2Fplain%3Fx%3D1"));
        HttpAdRequester requester = new HttpAdRequester();
        requester.requestBatch(batch);
        requester.requestBatch(null);
        requester.requestBatch(new JSONArray());
        String seen = "";
        for (int i = 0; i < 4; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            seen += request.getMethod() + " " + request.getPath() + " " + request.getHeader("X-Track") + " "
                    + request.getBody().readUtf8() + "\n";
        }
        assertTrue(seen, seen.contains("GET /get 1 \n"));
        assertTrue(seen, seen.contains("POST /json null {\"a\":1}\n"));
        assertTrue(seen, seen.contains("POST /text null k=v\n"));
        assertTrue(seen, seen.contains("GET /plain?x=1 null \n"));
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    }
}
