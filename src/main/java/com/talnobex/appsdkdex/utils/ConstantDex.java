package com.talnobex.appsdkdex.utils;

/**
 * Names of the dex module: its SDK version, the version and files of the loaded dex, and the
 * address of the dex config.
 */
public class ConstantDex {
    public static final String VERSION = "1.0.0";
    // the version of the downloaded dex, "" while there is none (set by WmDexLoader)
    public static String APK_VERSION = "";
    // the dex config address; the query follows it
    public static String URL = "https://sdk.talnobex.example/dex/config?";
    // the downloaded dex of APK_VERSION, see updateChangDexVersion
    public static String FILE_APK_NAME = "wmdex_.apk";
    // a download in progress
    public static final String FILE_APK_NAME_LOAD = "wmdex_load.apk";
    // the copy of the dex shipped in the app
    public static final String FILE_LOCAL_APK_NAME = "wmdex_local.apk";

    public static void updateChangDexVersion() {
        FILE_APK_NAME = "wmdex_" + APK_VERSION + ".apk";
    }
}
