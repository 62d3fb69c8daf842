package com.pelnotra.yomobads.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the code of its response under the given tag, when enabled.
 */
public class HttpLogInterceptor implements Interceptor {
    private final String tag;
    private final boolean enabled;

    public HttpLogInterceptor(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (enabled) Log.d(tag, "--> " + request);
        Response response = chain.proceed(request);
        if (enabled) Log.d(tag, "<-- " + response.code() + " " + request);
        return response;
    }
}
