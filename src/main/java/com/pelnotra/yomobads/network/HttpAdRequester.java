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

import f.a0;
import f.u;
import f.v;
import f.y;
import f.z;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpAdRequester implements AdRequester {
    private static final u jsonMediaType = u.b("application/json; charset=utf-8");
    private static final u textMediaType = u.b("text/plain; charset=utf-8");

    private v httpClient;

    public HttpAdRequester() {
        v.b_2 builder = new v.b_2();
        builder.b(true);
        builder.a(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });
        builder.a(new HttpLogInterceptor("PelnotraAds", false));
        httpClient = builder.a();
    }

    @Override
    public void preload(String pt, JSONObject ptd, AdsCallback callback) {
        try {
            String pelnotraKey = PelnotraAds.getInstance().appKey;
            String ptdStr = ptd.toString();
            String payload = PayloadCipher.encrypt(ptdStr, pelnotraKey);
            z requestBody = z.a(textMediaType, payload);

            y.a_2 builder = new y.a_2();
            builder.b(pt);
            builder.a("User-Agent");
            builder.a("User-Agent", UserAgentUtil.getUserAgent());
            builder.a("Content-Type", "text/plain");
            builder.a("Accept", "text/plain");
            builder.a("pelnotra_key", pelnotraKey);
            builder.a(requestBody);
            y request = builder.a();

            httpClient.a(request).a(new f.f_2() {
                @Override
                public void onFailure(@NonNull f.e_2 call, @NonNull IOException e) {
                    if (callback != null)
                        callback.onError("Preload request failed, msg is " + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(@NonNull f.e_2 call, @NonNull a0 response) {
                    if (callback == null) return;

                    if (response.g() == 204) {
                        response.close();
                        callback.onError("No Content");

                        // retry the same preload after the configured delay (seconds)
                        try {
                            if (mainHandler == null) {
                                mainHandler = new Handler(Looper.getMainLooper());
                            }

                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    preload(pt, ptd, callback);
                                }
                            }, PelnotraAds.getInstance().requestRetryTime * 1000);
                        } catch (Exception ignore) {}

                        return;
                    }

                    String respStr;
                    try {
                        respStr = response.b().q();
                    } catch (IOException e) {
                        callback.onError("Preload request failed");
                        return;
                    }
                    if (!TextUtils.isEmpty(respStr)) {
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
        z post = z.a(jsonMediaType, ControlParams.build().toString());

        y.a_2 builder = new y.a_2();
        builder.b("https://adserving.example/sdk/control/v1");
        builder.a(post);
        y request = builder.a();

        httpClient.a(request).a(new f.f_2() {
            @Override
            public void onFailure(@NonNull f.e_2 call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull f.e_2 call, @NonNull a0 response) {
                try {
                    if (response.q() && response.b() != null) {
                        String result = response.b().q();
                        JSONObject jObj = new JSONObject(result);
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
                response.close();
            }
        });
    }

    private void parseResponse(String responseBody, AdsCallback callback) {
        try {
            JSONObject jObj = new JSONObject(responseBody);
            if (jObj.optInt("status", -1) != 0) {
                callback.onError(jObj.optString("error"));
                return;
            }
            int adType = jObj.optInt("ad_type");

            List<AdItem> items = new ArrayList<>(1);
            JSONArray array = jObj.optJSONArray("ads");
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

    private void fireAndForget(y.a_2 builder, String url) {
        try {
            builder.b(URLDecoder.decode(url, "UTF-8"));
            y request = builder.a();
            httpClient.a(request).a(new f.f_2() {
                @Override
                public void onFailure(@NonNull f.e_2 call, @NonNull IOException e) {
                }

                @Override
                public void onResponse(@NonNull f.e_2 call, @NonNull a0 response) {
                    response.close();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void requestBatch(JSONArray requestArray) {
        if (requestArray == null || requestArray.length() == 0) return;
        for (int i = 0 ; i < requestArray.length(); i++) {
            sendRequest(requestArray.optString(i));
        }
    }

    public void sendRequest(String request) {
        y.a_2 builder = new y.a_2();

        JSONObject reqObj;
        try {
            reqObj = new JSONObject(request);
            String requestType = reqObj.optString("requestType");
            JSONObject headers = reqObj.optJSONObject("headers");
            if (headers != null && headers.length() > 0) {
                Iterator<String> keys = headers.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = headers.optString(key);
                    if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                        builder.a(key, value);
                    }
                }
            }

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
                    if (!(TextUtils.isEmpty(url) || TextUtils.isEmpty(paramsType))) {
                        z body = null;
                        switch (paramsType) {
                            case "json":
                            case "JSON":
                                String params = reqObj.optString("params");
                                if (!TextUtils.isEmpty(params))
                                    body = z.a(jsonMediaType, params);
                                break;
                            case "text":
                            case "TEXT":
                                params = buildQuery(reqObj.optJSONObject("params"));
                                if (!TextUtils.isEmpty(params))
                                    body = z.a(textMediaType, params);
                                break;
                        }

                        if (body != null)
                            builder.a(body);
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

    Handler mainHandler;
}
