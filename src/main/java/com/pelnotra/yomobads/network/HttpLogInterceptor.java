package com.pelnotra.yomobads.network;

import android.util.Log;

import f.a0;
import f.t;
import f.y;

import java.io.IOException;

/**
 * Logs each request and the code of its response under the given tag, when enabled.
 */
public class HttpLogInterceptor implements t {
    private final String tag;
    private final boolean enabled;

    public HttpLogInterceptor(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public a0 a(t.a chain) throws IOException {
        y request = chain.a();
        if (enabled) Log.d(tag, "--> " + request);
        a0 response = chain.a(request);
        if (enabled) Log.d(tag, "<-- " + response.g() + " " + request);
        return response;
    }
}
