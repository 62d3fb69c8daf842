package com.pelnotra.yomobads;

/**
 * The SDK's settings: the app key that signs and encrypts requests, and the control values that
 * the ad server sends back (see HttpAdRequester.fetchControl).
 */
public class PelnotraAds {
    private static final PelnotraAds instance = new PelnotraAds();

    public String appKey;
    public int maxDownloadSpeed = -1;
    public int delayShutdownTime = 0;
    // seconds
    public int requestRetryTime = 30 * 60;

    public static PelnotraAds getInstance() {
        return instance;
    }
}
