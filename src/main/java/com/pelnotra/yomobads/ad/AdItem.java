package com.pelnotra.yomobads.ad;

import org.json.JSONObject;

/**
 * One ad of a preload reply, with the reply's ad and goal types.
 */
public class AdItem {
    public final int adType;
    public final int goalType;
    public final JSONObject data;

    public AdItem(int adType, int goalType, JSONObject data) {
        this.adType = adType;
        this.goalType = goalType;
        this.data = data;
    }
}
