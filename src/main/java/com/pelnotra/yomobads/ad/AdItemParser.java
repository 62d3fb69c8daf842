package com.pelnotra.yomobads.ad;

import org.json.JSONObject;

public class AdItemParser {
    private final int adType;
    private final int goalType;

    public AdItemParser(int adType, int goalType) {
        this.adType = adType;
        this.goalType = goalType;
    }

    public AdItem parse(JSONObject json) {
        return new AdItem(adType, goalType, json);
    }
}
