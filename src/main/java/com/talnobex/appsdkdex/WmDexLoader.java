/*
 * Keeps an on-device dex package current for the ad module. initWMADModule stores the context,
 * token and key in static fields and starts a version check only on its first call. The check
 * copies the bundled raw resource into a local folder if it is absent, then asks a server
 * asynchronously over OkHttp for the latest version, download URL and CRC32 checksum. When the
 * local file is missing, out of date or fails the checksum, downloadAPK fetches the file on a new
 * thread and verifies its CRC32, and only then records the new version and refreshes the local
 * copy.
 */
package com.talnobex.appsdkdex;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talnobex.appsdkdex.utils.ConstantDex;
import com.talnobex.appsdkdex.utils.FileUtils;
import com.talnobex.appsdkdex.utils.Utils;
import com.talnobex.appsdkdex.utils.WmAppEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 代码加载类
 */
public class WmDexLoader {

    /**
     * Context kept from initWMADModule; every file path below is derived from it, so init must run
     * before any other method here.
     */
    private static Context application;
    private static String appToken;
    private static String appKey;
    /**
     * Set before the first check starts and never reset, so later init calls only replace the
     * stored context, token and key.
     */
    private static boolean hasInited;
    private static String apkVersion = "";
    /**
     * Filled from the server reply before checkDexLoadEdition and downloadAPK run, which read it
     * here instead of taking it as a parameter.
     */
    private static String downloadUrl = "";
    /**
     * Expected CRC32 of the dex package from the same reply; it is compared against both the
     * existing local file and the newly downloaded one.
     */
    private static long checkSum;

    /**
     * 执行dex请求
     */
    public static void initWMADModule(Context app, String appToken, String appKey) {
        application = app;
        WmDexLoader.appToken = appToken;
        WmDexLoader.appKey = appKey;

        Log.d("WmDexLoader", " hasInited" + ConstantDex.VERSION);
        // The fields above are overwritten on every call, while the network check below runs only
        // once per process.
        if (!hasInited) {
            hasInited = true;
            // The sign is the md5 helper applied to appKey followed by appToken, so key "k" and
            // token "t" hash the string "kt".
            checkAndDownloadNewDex(appToken, Utils.md5Decode(appKey + appToken));
        }
    }

    /**
     * 检查是否需要重新下载最新的Dex
     */
    private static void checkAndDownloadNewDex(String appToken, String sign) {
        try {
            // Read before the request because it goes into the query string and into
            // checkDexLoadEdition's comparison later.
            apkVersion = Utils.getDexApkVersion(application);
            //dex的版本号
            ConstantDex.APK_VERSION = apkVersion;
            //切换成新的Dex文件
            ConstantDex.updateChangDexVersion();
            //复制本地dex
            tryExportLocalDex(application);
            Log.d("WMRewardVideoAd", "初始化Dex");
            //生成访问请求连接
            String url = ConstantDex.URL + "sdkVersion=" + ConstantDex.VERSION + "&apkVersion="
                    + apkVersion + "&token=" + appToken + "&sign=" + sign;

            // Only the connect timeout is set, to five seconds; read and write timeouts keep
            // OkHttp's defaults.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(5L, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            Request request = requestBuilder.build();

            Call call = client.newCall(request);
            // enqueue returns at once and the callback runs on an OkHttp worker thread, so
            // everything inside it happens after initWMADModule has returned.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // 请求失败
                    Log.d("WMRewardVideoAd", "初始化Dex失败1" + e.toString());
                }

                @Override
                public void onResponse(Call call, Response resp) {
                    // Non-successful responses are ignored without logging, and the response is
                    // still closed at the end.
                    if (resp.isSuccessful()) {
                        try {
                            String resultStr = resp.body().string();
                            if (!TextUtils.isEmpty(resultStr)) {
                                JSONObject resultObj = new JSONObject(resultStr);
                                int ret = resultObj.getInt("ret");
                                // Only ret 0 counts as success; getString and getLong throw if a
                                // key is missing, which lands in the catch below with nothing
                                // downloaded.
                                if (ret == 0) {
                                    //获取参数
                                    String version = resultObj.getString("version");
                                    // Stored in static fields before the version check because
                                    // checkDexLoadEdition and the download thread read them from
                                    // there.
                                    downloadUrl = resultObj.getString("downloadUrl");
                                    checkSum = resultObj.getLong("checkSum");
                                    // 版本号不为空且本地dex需要更新时才下载
                                    if (!TextUtils.isEmpty(version) && checkDexLoadEdition(version)) {
                                        downloadAPK(version);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.d("WMRewardVideoAd", "初始化Dex失败2--" + e.toString());
                        }
                    }
                    // Runs whether or not the body was read, so every reply that gets this far is
                    // closed.
                    resp.close();
                }
            });
        } catch (Throwable e) {
            Log.d("WMRewardVideoAd", "初始化Dex失败3----" + e.toString());
        }
    }

    /**
     * 检查本地Dex的版本是否是最新
     */
    private static boolean checkDexLoadEdition(String version) {
        // Returns true when a download is needed; any exception leaves it false, so a failed check
        // never triggers a download.
        boolean checkFlag = false;
        try {
            //下载路径
            String savePath = FileUtils.getFilePathLoth(application);
            //当前dex包的版本号
            String dexApkVersion = apkVersion;

            //用于标识 需要更新的本地dex文件版本
            int checkDexEdition;

            if (!TextUtils.isEmpty(dexApkVersion)) {
                // A current version of "local" disables updating entirely, whatever version the
                // server offers.
                if ("local".equals(dexApkVersion)) {
                    return false;
                }
                //如果版本号跟dex包的版本号一样
                if (version.equals(dexApkVersion)) {
                    // 1 means the server version equals the current one; the file is still fetched
                    // again below if it is missing or its CRC32 differs from checkSum.
                    checkDexEdition = 1;
                } else {
                    checkDexEdition = -1;
                }
            } else {
                //否则为-1
                checkDexEdition = -1;
            }
            //本地dex文件
            File file = new File(savePath, ConstantDex.FILE_APK_NAME);
            // Example: server "2", local "2" and a present file with matching CRC give false;
            // local "1" gives true without reading the file, because the condition short-circuits
            // before checkDexCrcValue.
            if (TextUtils.isEmpty(dexApkVersion) || checkDexEdition == -1
                    || !file.exists() || !checkDexCrcValue(file.getAbsolutePath(), checkSum)) {
                checkFlag = true;
            }
        } catch (Throwable e) {
            Log.d("WMRewardVideoAd", "初始化Dex失败4------" + e.toString());
        }
        return checkFlag;
    }


    /**
     * 下载dex包
     *
     * @param newVersion 新dex包的版本号
     */
    private static void downloadAPK(final String newVersion) {
        try {
            //如果下载路径是空，就不处理
            if (!TextUtils.isEmpty(downloadUrl)) {
                // A plain thread runs the blocking download so the OkHttp callback thread returns
                // at once.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileOutputStream fos = null;
                        HttpURLConnection conn = null;
                        InputStream is = null;
                        try {
                            String savePath = FileUtils.getFilePathLoth(application);
                            File file = new File(savePath);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // Uses HttpURLConnection with its default timeouts rather than the
                            // OkHttp client built earlier.
                            URL myUrl = new URL(downloadUrl);
                            conn = (HttpURLConnection) myUrl.openConnection();
                            conn.connect();
                            Log.d("WmDexLoader", "fileload--conn" + conn.getResponseCode());
                            // If the status is not 200, nothing is written and the later CRC check
                            // decides from any file already at the load path, deleting it when the
                            // CRC does not match.
                            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                is = conn.getInputStream();
                            }
                            if (is != null) {
                                // Writes to FILE_APK_NAME_LOAD, a different name from the
                                // FILE_APK_NAME file that checkDexLoadEdition inspects.
                                File file1 = new File(savePath, ConstantDex.FILE_APK_NAME_LOAD);
                                if (file1.exists() && file1.isFile()) {
                                    file1.delete();
                                }
                                fos = new FileOutputStream(file1);
                                byte[] buf = new byte[1024];
                                int ch = -1;
                                while ((ch = is.read(buf)) != -1) {
                                    fos.write(buf, 0, ch);
                                }
                            }
                            // Closed here, before verification, so the CRC pass reads the fully
                            // flushed file.
                            if (fos != null) {
                                fos.flush();
                                fos.close();
                            }
                            if (is != null) {
                                is.close();
                            }

                            Log.d("WmDexLoader", "fileload");
                            File sampleDexFile = new File(savePath, ConstantDex.FILE_APK_NAME_LOAD);
                            // Verified against the checkSum stored by the response callback; a
                            // mismatch deletes the download and leaves the recorded version
                            // unchanged.
                            boolean checkFlag = checkDexCrcValue(sampleDexFile.getAbsolutePath(), checkSum);
                            if (!checkFlag) {
                                sampleDexFile.delete();
                            } else {
                                // Only after a passing CRC is the new version written to
                                // configEdition.txt and set as APK_VERSION, followed by the same
                                // switch-and-copy steps used at startup.
                                WmAppEnvironment.storeToExternalFile(FileUtils.getFilePathLoth(application) + File.separator + "configEdition.txt", newVersion);
                                //dex的版本号
                                ConstantDex.APK_VERSION = newVersion;
                                //切换成新的Dex文件
                                ConstantDex.updateChangDexVersion();
                                //覆盖本地的Dex文件
                                tryExportLocalDex(application);

                                FileUtils.removeFile(savePath);
                            }
                        } catch (Throwable e) {
                            Log.d("WMRewardVideoAd", "初始化Dex失败6----------" + e.toString());
                        } finally {
                            // The streams may already be closed above; the close calls repeat here
                            // so an exception mid-copy still releases the file, the stream and the
                            // connection.
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                                if (is != null) {
                                    is.close();
                                }
                                if (conn != null) {
                                    conn.disconnect();
                                }
                            } catch (Throwable te) {
                                Log.d("WMRewardVideoAd", "初始化Dex失败7-------------" + te.toString());
                            }
                        }
                    }
                }).start();
            }
        } catch (Throwable e) {
            Log.d("WMRewardVideoAd", "初始化Dex失败8---------------" + e.toString());
        }
    }


    /**
     * 检查下载的Dex文件包是否是完整最新的
     */
    private static boolean checkDexCrcValue(String apkPath, long checkCrcNum) {
        // Reads the whole file through a CheckedInputStream and discards the bytes, so crc32 ends
        // up holding the CRC32 of the full contents; the result is true only on an exact match
        // with checkCrcNum, and false on a mismatch or any error such as a missing file.
        try {
            Log.d("WmDexLoader", "checkDexCrcValue--apkPath-" + apkPath);
            File file = new File(apkPath);
            FileInputStream fis = new FileInputStream(file);
            CRC32 crc32 = new CRC32();
            CheckedInputStream cheInputStream = new CheckedInputStream(fis, crc32);
            byte[] readBuffer = new byte[1024];
            // The loop body is empty on purpose: the reads only feed the checksum.
            while ((cheInputStream.read(readBuffer)) >= 0) {
            }
            cheInputStream.close();
            long crValue = crc32.getValue();
            Log.d("WmDexLoader", "checkDexCrcValue--crValue-" + crValue + "===" + checkCrcNum);
            if (crValue == checkCrcNum) {
                return true;
            }
        } catch (Throwable e) {
            Log.d("WMRewardVideoAd", "初始化Dex失败5--------" + e.toString());
        }
        return false;
    }

    /**
     * 本地目录中没有dex文件时，把raw资源wmdex拷贝过去
     */
    private static void tryExportLocalDex(Context context) {
        try {
            // The path comes from the stored application, while the resource below is opened from
            // the context argument.
            String savePath = FileUtils.getFilePathLothAssets(application);
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            File targetFile = new File(savePath, ConstantDex.FILE_LOCAL_APK_NAME);
            Log.d("WmDexLoader", "mSavePath--------" + savePath);
            // Copies only when the target is absent, so an existing file is never overwritten,
            // even by a newer bundled resource.
            if (!targetFile.exists()) {
                // try-with-resources closes both streams even if a read or a write fails.
                try (InputStream is = context.getResources().openRawResource(R.raw.wmdex);
                     FileOutputStream fos = new FileOutputStream(targetFile)) {
                    byte[] buf = new byte[1024];
                    int ch = -1;
                    while ((ch = is.read(buf)) != -1) {
                        fos.write(buf, 0, ch);
                        fos.flush();
                    }
                }
            }
        } catch (Throwable e) {
            Log.d("WmDexLoader", "Throwable--------" + e.toString());
        }
    }

    /**
     * 判断是否已有执行initialize方法
     */
    public static boolean isInited() {
        // True from the first initWMADModule call onward, whether or not the check or the download
        // succeeded.
        return hasInited;
    }

}
