/*
 * Receives the outcome of a preload: either the parsed ad items or an error message.
 */
package com.pelnotra.yomobads.network;

import com.pelnotra.yomobads.ad.AdItem;

import java.util.List;

public interface AdsCallback {
    void onAdsLoaded(List<AdItem> items);
    void onError(String errorMsg);
}
