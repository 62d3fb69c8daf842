package com.talnobex.common;

/**
 * The ad loader that the dex module implements.
 */
public interface IAdLoader {
    void fetchBanner(IBannerParameter parameter);
}
