// Stand-in for TGSDK: keeps its settings and the calls made on it.
package com.soulgame.sgsdk.tgsdklib;

import android.app.Activity;

public class TGSDK {
    public static boolean debugModel;
    public static String appId;
    public static int preloads;

    public static void setDebugModel(boolean debug) {
        debugModel = debug;
    }

    public static void initialize(Activity activity, String id, Object callBack) {
        appId = id;
    }

    public static void preloadAd(Activity activity) {
        preloads++;
    }
}
