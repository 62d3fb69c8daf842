package com.pelnotra.yomobads.util;

import android.os.Build;
import android.text.TextUtils;

public class UserAgentUtil {
    /**
     * The system's http.agent, else one built from the device; characters that a header can't
     * carry are left out.
     */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        if (TextUtils.isEmpty(agent)) {
            agent = "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL
                    + " Build/" + Build.ID + ")";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : agent.toCharArray()) {
            if (c == '\t' || (c >= ' ' && c < 0x7f)) sb.append(c);
        }
        return sb.toString();
    }
}
