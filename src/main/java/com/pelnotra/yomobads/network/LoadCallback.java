/*
 * Receives either a Bitmap or an error message when a load finishes.
 */
package com.pelnotra.yomobads.network;

import android.graphics.Bitmap;

public interface LoadCallback {
    void onBitmap(Bitmap bitmap);
    void onError(String errorMsg);
}
