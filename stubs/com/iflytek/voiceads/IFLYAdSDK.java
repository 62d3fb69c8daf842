// Stand-in for iFLYTEK's ad SDK entry point.
package com.iflytek.voiceads;

import android.content.Context;

public class IFLYAdSDK {
    public static boolean inited;

    /**
     * Only sets a flag instead of initialising the SDK.
     */
    public static void init(Context context) {
        inited = true;
    }
}
