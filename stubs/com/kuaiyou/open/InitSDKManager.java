// Stand-in for kuaiyou's (AdView) SDK entry point: keeps its settings.
package com.kuaiyou.open;

import android.content.Context;

public class InitSDKManager {
    private static final InitSDKManager instance = new InitSDKManager();

    public static boolean downloadNotificationEnable = true;
    public boolean inited;

    public static InitSDKManager getInstance() {
        return instance;
    }

    public static void setDownloadNotificationEnable(boolean enable) {
        downloadNotificationEnable = enable;
    }

    /**
     * Only sets a flag instead of initialising the SDK.
     */
    public void init(Context context) {
        inited = true;
    }
}
