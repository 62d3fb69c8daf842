// Stand-in for GDT's native ad data: the network's item, keeping the views it was told about.
package com.qq.e.ads.nativ;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeADDataRef {
    private final String title;
    private final String desc;
    private final String imgUrl;
    private final List<String> imgList;
    private final String iconUrl;
    public final List<View> exposures = new ArrayList<>();
    public final List<View> clicks = new ArrayList<>();

    public NativeADDataRef(String title, String desc, String imgUrl, List<String> imgList, String iconUrl) {
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void onExposured(View view) {
        exposures.add(view);
    }

    public void onClicked(View view) {
        clicks.add(view);
    }
}
