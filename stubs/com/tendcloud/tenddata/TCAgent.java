// Stand-in for TalkingData's agent: keeps the app id and channel it was started with.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    public static String appId;
    public static String channel;

    public static void init(Context context, String id, String channelId) {
        appId = id;
        channel = channelId;
    }
}
