/*
 * Sends the SDK's network traffic through one OkHttp client: encrypted ad preloads, a
 * control-settings fetch, and fire-and-forget batches of server-described requests. preload posts
 * an encrypted body and hands the decoded reply to parseResponse, which builds AdItem objects for
 * the AdsCallback. fetchControl writes the download speed, shutdown delay and retry time into the
 * PelnotraAds instance, and preload reads that retry time when the server answers 204.
 * requestBatch passes each entry to sendRequest, which builds a GET or POST from a JSON
 * description, or treats the entry as a bare URL, and hands it to fireAndForget. All responses
 * arrive on OkHttp's background threads.
 */
package com.pelnotra.yomobads.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelnotra.yomobads.PelnotraAds;
import com.pelnotra.yomobads.ad.AdItem;
import com.pelnotra.yomobads.ad.AdItemParser;
import com.pelnotra.yomobads.ad.ControlParams;
import com.pelnotra.yomobads.util.PayloadCipher;
import com.pelnotra.yomobads.util.UserAgentUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpAdRequester implements AdRequester {
    /**
     * Used for the control request and json-typed batch posts, while the text type below carries
     * encrypted preload bodies and text-typed batch posts.
     */
    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType textMediaType = MediaType.parse("text/plain; charset=utf-8");

    /**
     * Built once in the constructor and shared by every call, so all requests get the same retry
     * setting, hostname check and interceptor.
     */
    private OkHttpClient httpClient;

    public HttpAdRequester() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        // Every hostname check is delegated to the platform default verifier from
        // HttpsURLConnection.
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
            }
        });
        builder.addInterceptor(new HttpLogInterceptor("PelnotraAds", false));
        httpClient = builder.build();
    }

    /**
     * Encrypts the request with the app key, posts it to url and reports to callback
     * asynchronously. With a null callback every result is dropped. Any exception while building
     * or enqueuing the call, including one from the cipher, becomes a generic preload failure.
     */
    @Override
    public void preload(String url, JSONObject request, AdsCallback callback) {
        try {
            // The key is read on every call, so a retried preload is encrypted with whatever
            // appKey is current then, and the reply is decrypted with the key captured here.
            String pelnotraKey = PelnotraAds.getInstance().appKey;
            String payload = PayloadCipher.encrypt(request.toString(), pelnotraKey);
            RequestBody requestBody = RequestBody.create(payload, textMediaType);

            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // Removing first ensures only the SDK's own user agent value is sent.
            builder.removeHeader("User-Agent");
            builder.addHeader("User-Agent", UserAgentUtil.getUserAgent());
            builder.addHeader("Content-Type", "text/plain");
            builder.addHeader("Accept", "text/plain");
            builder.addHeader("pelnotra_key", pelnotraKey);
            builder.post(requestBody);

            httpClient.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    if (callback != null)
                        callback.onError("Preload request failed, msg is " + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    // With no callback the response is neither read nor retried.
                    if (callback == null) return;

                    // A 204 reply is reported as an error and the same request is scheduled again.
                    // Each 204 schedules one more attempt, so retries continue until a non-204
                    // reply or a network failure, which does not retry.
                    if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                        response.close();
                        callback.onError("No Content");

                        // retry the same preload after the configured delay (seconds)
                        try {
                            // Created on first use on the main looper and then reused, so retries
                            // run on the main thread and enqueue the new call from there.
                            if (mainHandler == null) {
                                mainHandler = new Handler(Looper.getMainLooper());
                            }

                            // The delay is requestRetryTime seconds turned into milliseconds: with
                            // 1800 seconds, the fallback fetchControl applies, this is 1,800,000
                            // ms, thirty minutes.
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    preload(url, request, callback);
                                }
                            }, PelnotraAds.getInstance().requestRetryTime * 1000);
                        } catch (Exception ignore) {}

                        return;
                    }

                    String respStr;
                    // string() reads the whole body and closes it. A read error is reported like a
                    // network failure, without a retry.
                    try {
                        respStr = response.body().string();
                    } catch (IOException e) {
                        callback.onError("Preload request failed");
                        return;
                    }
                    // An empty body gives the same "No Content" error as a 204, but nothing is
                    // retried.
                    if (!TextUtils.isEmpty(respStr)) {
                        // A reply that already looks like a JSON object, starting with { and
                        // ending with }, is parsed as is. Anything else is treated as cipher text
                        // and decrypted with the key used for this request.
                        if (!respStr.startsWith("{") || !respStr.endsWith("}")) {
                            respStr = PayloadCipher.decrypt(respStr, pelnotraKey);
                        }
                        parseResponse(respStr, callback);
                    } else {
                        callback.onError("No Content");
                    }
                }
            });
        } catch (Exception e) {
            if (callback != null)
                callback.onError("Preload request failed");
        }
    }

    @Override
    public void fetchControl() {
        // The body is the JSON from ControlParams.build(), sent unencrypted and without the app
        // key header.
        RequestBody post = RequestBody.create(ControlParams.build().toString(), jsonMediaType);

        Request.Builder builder = new Request.Builder();
        builder.url("https://adserving.example/sdk/control/v1");
        builder.post(post);

        // Failures are ignored, so the PelnotraAds settings keep whatever values they had.
        httpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        JSONObject jObj = new JSONObject(result);
                        // Settings change only for a JSON reply with status 0 and a data object.
                        // Each missing field then overwrites the earlier value with its fallback:
                        // -1 for download speed, 0 for shutdown delay, and 30 * 60 = 1800 seconds
                        // for the retry delay.
                        if (jObj.optInt("status", -1) == 0) {
                            JSONObject controlData = jObj.optJSONObject("data");
                            if (controlData != null) {
                                PelnotraAds.getInstance().maxDownloadSpeed = controlData.optInt("max_download_speed", -1);
                                PelnotraAds.getInstance().delayShutdownTime = controlData.optInt("delay_shutdown_time", 0);
                                PelnotraAds.getInstance().requestRetryTime = controlData.optInt("request_retry_time", 30 * 60);
                            }
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                // Closing here releases the response even when it was unsuccessful or parsing
                // threw.
                response.close();
            }
        });
    }

    /**
     * Reports exactly one outcome. A status other than 0, or no status, which reads as -1, passes
     * the server's error text. An empty or missing ads array gives a null-response error, and
     * malformed JSON gives a decode error.
     */
    private void parseResponse(String responseBody, AdsCallback callback) {
        try {
            JSONObject jObj = new JSONObject(responseBody);
            if (jObj.optInt("status", -1) != 0) {
                callback.onError(jObj.optString("error"));
                return;
            }
            // ad_type and goal_type read as 0 when absent, and every item in one reply is parsed
            // with the same pair.
            int adType = jObj.optInt("ad_type");

            List<AdItem> items = new ArrayList<>(1);
            JSONArray array = jObj.optJSONArray("ads");
            // A new parser is built for each element. A non-object element reaches parse as null,
            // and whatever parse returns is added, so the list has one entry per array element.
            for (int k = 0; array != null && k < array.length() ; k++) {
                AdItemParser parser = new AdItemParser(adType, jObj.optInt("goal_type"));
                JSONObject json = array.optJSONObject(k);
                AdItem item = parser.parse(json);
                items.add(item);
            }
            if (items.size() <= 0) {
                callback.onError("Response error: null");
            } else {
                callback.onAdsLoaded(items);
            }

        } catch (JSONException e) {
            callback.onError("Data Parse error: JSON decode error");
        }
    }

    /**
     * Joins params as key=value pairs separated by &, in key iteration order, with no encoding;
     * {"a":1,"b":"x"} gives a=1&b=x or b=x&a=1. A null or empty object gives "", which the caller
     * treats as no body.
     */
    private String buildQuery(JSONObject params) {
        if (params != null && params.length() > 0) {
            Iterator<String> paramsName = params.keys();
            StringBuilder sb = new StringBuilder();
            while (paramsName.hasNext()) {
                String key = paramsName.next();
                String value = params.optString(key);
                if (sb.length() > 0) sb.append("&");
                sb.append(key).append("=").append(value);
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Any error from decoding, a malformed URL or enqueuing is swallowed, so one bad entry never
     * stops the rest of a batch. The outcome is discarded and the response is closed unread.
     */
    private void fireAndForget(Request.Builder builder, String url) {
        try {
            // The URL is decoded first, so escapes such as %2F turn back into / before the request
            // is built.
            builder.url(URLDecoder.decode(url, "UTF-8"));
            httpClient.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    response.close();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void requestBatch(JSONArray requestArray) {
        // A null or empty array sends nothing. optString turns a null entry into "", which fails
        // in fireAndForget and is dropped.
        if (requestArray == null || requestArray.length() == 0) return;
        for (int i = 0 ; i < requestArray.length(); i++) {
            sendRequest(requestArray.optString(i));
        }
    }

    /**
     * Reads one batch entry: a JSON object with requestType and url, optional headers, and for
     * POST paramsType and params. A string that does not parse as JSON lands in the catch and is
     * fetched as a plain GET of that string.
     */
    public void sendRequest(String request) {
        Request.Builder builder = new Request.Builder();

        JSONObject reqObj;
        try {
            reqObj = new JSONObject(request);
            String requestType = reqObj.optString("requestType");
            JSONObject headers = reqObj.optJSONObject("headers");
            // Headers with an empty name or value are skipped. The rest are added before the
            // method is known, so GET and POST carry them alike.
            if (headers != null && headers.length() > 0) {
                Iterator<String> keys = headers.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = headers.optString(key);
                    if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                        builder.addHeader(key, value);
                    }
                }
            }

            // Only GET/get and POST/post are handled. Any other value, including a missing
            // requestType read as "", sends nothing.
            switch (requestType) {
                case "GET":
                case "get":
                    String url = reqObj.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        fireAndForget(builder, url);
                    }
                    break;
                case "POST":
                case "post":
                    url = reqObj.optString("url");
                    String paramsType = reqObj.optString("paramsType");
                    // A POST needs both url and paramsType. json sends params as a raw string, and
                    // text flattens a params object with buildQuery.
                    if (!(TextUtils.isEmpty(url) || TextUtils.isEmpty(paramsType))) {
                        RequestBody body = null;
                        switch (paramsType) {
                            case "json":
                            case "JSON":
                                String params = reqObj.optString("params");
                                if (!TextUtils.isEmpty(params))
                                    body = RequestBody.create(params, jsonMediaType);
                                break;
                            case "text":
                            case "TEXT":
                                params = buildQuery(reqObj.optJSONObject("params"));
                                if (!TextUtils.isEmpty(params))
                                    body = RequestBody.create(params, textMediaType);
                                break;
                        }

                        // When paramsType is unknown or params is empty, body stays null, post()
                        // is skipped, and the request goes out with the builder's default GET
                        // method.
                        if (body != null)
                            builder.post(body);
                        fireAndForget(builder, url);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // not a JSON request description: treat the whole string as a URL
            fireAndForget(builder, request);
        }
    }

    /**
     * Set on the first 204 retry in preload and reused by later ones.
     */
    Handler mainHandler;
}
