package com.talnobex.common;

/**
 * Reports of a native ad's error, exposure and click.
 */
public interface NativeUpLoad {
    void errorUpload();

    void showUpload();

    void clickUpload();
}
