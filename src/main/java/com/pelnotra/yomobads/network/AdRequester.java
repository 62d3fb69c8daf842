/*
 * Declares the ad network operations: fetching control settings, preloading ads with a callback,
 * and sending batched requests.
 */
package com.pelnotra.yomobads.network;

import org.json.JSONArray;
import org.json.JSONObject;

public interface AdRequester {
    void fetchControl();

    void preload(String url, JSONObject request, AdsCallback callback);

    void requestBatch(JSONArray urls);
}
