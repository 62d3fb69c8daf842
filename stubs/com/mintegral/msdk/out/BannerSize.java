// Stand-in for Mintegral's BannerSize.
package com.mintegral.msdk.out;

public class BannerSize {
    public final int sizeType;
    public final int width;
    public final int height;

    public BannerSize(int sizeType, int width, int height) {
        this.sizeType = sizeType;
        this.width = width;
        this.height = height;
    }
}
