package com.pelnotra.yomobads.ad;

import android.os.Build;

import com.pelnotra.yomobads.PelnotraAds;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of the control request: who asks, from which system.
 */
public class ControlParams {
    public static JSONObject build() {
        JSONObject params = new JSONObject();
        try {
            params.put("app_key", PelnotraAds.getInstance().appKey);
            params.put("platform", "android");
            params.put("os_version", Build.VERSION.RELEASE);
            params.put("model", Build.MODEL);
        } catch (JSONException ignore) {
        }
        return params;
    }
}
