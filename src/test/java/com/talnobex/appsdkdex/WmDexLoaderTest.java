/*
 * Robolectric tests for the dex loader, with a MockWebServer acting as both the config endpoint
 * and the dex download. Each test first resets the loader's static init flag so that
 * initWMADModule runs again. After each run the tests check the files the loader wrote under the
 * app's folders. They cover the config request's query and signature, a checked download becoming
 * the stored version, a checksum mismatch, skipping a version already on disk, the banner path
 * into the Tencent adapter, and how WMGridView measures itself.
 */
package com.talnobex.appsdkdex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.talnobex.appsdkdex.banner.WmBannerViewUtil;
import com.talnobex.appsdkdex.utils.ConstantDex;
import com.talnobex.appsdkdex.utils.FileUtils;
import com.talnobex.appsdkdex.utils.Utils;
import com.talnobex.appsdkdex.utils.WMGridView;
import com.talnobex.appsdkdex.utils.WmAppEnvironment;
import com.talnobex.common.XAdBannerListener;
import com.talnobex.gdt.TxBannerDestoryView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WmDexLoaderTest {
    /**
     * Payload served as the dex download; its length and CRC32 are what the saved file and the
     * offered checkSum are compared against.
     */
    private static final byte[] DEX = "dex v2 bytes".getBytes();
    private final MockWebServer server = new MockWebServer();
    private Context app;
    private File configure;

    @Before
    public void setUp() throws Exception {
        // hasInited is a private static that would keep its value from an earlier test and make
        // initWMADModule skip the config request, so it is cleared by reflection.
        Field inited = WmDexLoader.class.getDeclaredField("hasInited");
        inited.setAccessible(true);
        inited.set(null, false);
        // The config request is built on this URL; the trailing question mark lets the query
        // follow directly, as the path asserted in the first test shows.
        ConstantDex.URL = server.url("/config?").toString();
        app = RuntimeEnvironment.getApplication();
        // Folder where the loader keeps downloaded dex files and the version file; one test also
        // seeds files here.
        configure = new File(FileUtils.getFilePathLoth(app));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static long crc(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }

    /**
     * Queues a config answer offering the given version and checksum, then the dex body, and runs
     * init twice. The second init must send nothing, which later assertNull checks confirm. Only
     * the config response is sure to be taken here; the dex response waits until the loader
     * downloads it.
     */
    private RecordedRequest offer(String version, long checkSum) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"version\":\"" + version + "\",\"downloadUrl\":\""
                + server.url("/dex") + "\",\"checkSum\":" + checkSum + "}"));
        server.enqueue(new MockResponse().setBody(new Buffer().write(DEX)));
        WmDexLoader.initWMADModule(app, "token-1", "key-1");
        WmDexLoader.initWMADModule(app, "token-1", "key-1");
        assertTrue(WmDexLoader.isInited());
        return server.takeRequest(10, TimeUnit.SECONDS);
    }

    /**
     * Polls at most 200 times 20 ms, about 4 s, until the file reaches the wanted state; it never
     * fails itself, so the assertions after it decide.
     */
    private static void waitFor(File file, boolean exists) throws InterruptedException {
        for (int i = 0; i < 200 && file.exists() != exists; i++) Thread.sleep(20);
    }

    @Test
    public void startExportsTheLocalDexAndDownloadsANewVersion() throws Exception {
        RecordedRequest config = offer("v2", crc(DEX));
        // The sign is the MD5 of key followed by token, here of key-1token-1; apkVersion is empty
        // because no version is stored yet.
        assertEquals("/config?sdkVersion=" + ConstantDex.VERSION + "&apkVersion=&token=token-1&sign="
                + Utils.md5Decode("key-1token-1"), config.getPath());
        // Init exports the bundled apk into the assets folder independently of any download.
        assertTrue(new File(FileUtils.getFilePathLothAssets(app), ConstantDex.FILE_LOCAL_APK_NAME).isFile());
        assertEquals("/dex", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        File dex = new File(configure, "wmdex_v2.apk");
        waitFor(dex, true);
        assertEquals(DEX.length, dex.length());
        assertEquals("v2", Utils.getDexApkVersion(app));
        // Nothing under the load name remains once the download has been accepted as wmdex_v2.apk.
        assertFalse(new File(configure, ConstantDex.FILE_APK_NAME_LOAD).exists());
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aWrongChecksumDropsTheDownloadAndTheSameWholeVersionIsNotFetched() throws Exception {
        // The offered checksum is off by one, so the downloaded bytes can never match it.
        offer("v3", crc(DEX) + 1);
        assertEquals("/dex", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        // Gives the loader time to write the download file first; waitFor alone could pass before
        // that file had even appeared.
        Thread.sleep(300);
        waitFor(new File(configure, ConstantDex.FILE_APK_NAME_LOAD), false);
        assertFalse(new File(configure, "wmdex_v3.apk").exists());
        assertEquals("", Utils.getDexApkVersion(app));

        // Re-running setUp clears hasInited again, so the next init sends a fresh config request
        // to the same server.
        setUp();
        configure.mkdirs();
        // Seeds a stored version v4 and a wmdex_v4.apk holding the same bytes, as a finished
        // earlier download would leave them.
        WmAppEnvironment.storeToExternalFile(new File(configure, "configEdition.txt").getPath(), "v4");
        WmAppEnvironment.storeToExternalFile(new File(configure, "wmdex_v4.apk").getPath(), new String(DEX));
        assertTrue(offer("v4", crc(DEX)).getPath().contains("apkVersion=v4&"));
        // With the offered version already on disk, the queued dex response is never requested.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void bannerGoesThroughTheLoaderToTheTencentAdapter() throws Exception {
        // Answers the config request the banner's init sends; it offers no version, so no download
        // follows.
        server.enqueue(new MockResponse().setBody("{\"ret\":1}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout group = new FrameLayout(activity);
        List<String> calls = new ArrayList<>();
        XAdBannerListener listener = new XAdBannerListener() {
            public void onNoAd(String error) { calls.add("onNoAd " + error); }
            public void onAdReady() { calls.add("onAdReady"); }
            public void onExposure() { calls.add("onExposure"); }
            public void onClick() { calls.add("onClick"); }
            public void onAdClose() { calls.add("onAdClose"); }
        };
        WmBannerViewUtil banner = new WmBannerViewUtil(activity, "token-1", "key-1", "slot-1", group, 0, listener);
        assertTrue(WmDexLoader.isInited());
        assertFalse(banner.isReady());
        banner.onLoad();
        assertTrue(banner.isReady());
        // The stub keeps the last UnifiedBannerView created, which is how the test reaches the
        // adapter's view and its listener.
        UnifiedBannerView view = UnifiedBannerView.latest;
        assertEquals("slot-1", view.posId);
        view.listener.onADReceive();
        view.listener.onADClicked();
        assertTrue(group.getChildAt(0) instanceof TxBannerDestoryView);
        assertSame(view, ((ViewGroup) group.getChildAt(0)).getChildAt(0));
        banner.onDestroy();
        assertEquals(Arrays.asList("loadAD", "destroy"), view.calls);
        assertEquals(Arrays.asList("onAdReady", "onClick"), calls);

        // A banner without a listener: onLoad creates no Tencent view and the banner never becomes
        // ready.
        WmBannerViewUtil unheard = new WmBannerViewUtil(activity, "token-1", "key-1", "slot-2", group, 0, null);
        unheard.onLoad();
        assertFalse(unheard.isReady());
        assertSame(view, UnifiedBannerView.latest);
    }

    @Test
    public void gridViewShowsAllItsRowsInABoundedParent() {
        WMGridView grid = new WMGridView(RuntimeEnvironment.getApplication());
        grid.setNumColumns(2);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() { return 9; }
            public Object getItem(int position) { return position; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new AbsListView.LayoutParams(100, 50));
                return item;
            }
        });
        // 9 items in 2 columns make 5 rows of 50, so 250 is the full content height; it is above
        // the AT_MOST bound of 120, so the grid measures every row regardless of that bound.
        grid.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.AT_MOST));
        assertEquals(250, grid.getMeasuredHeight());
    }
}
