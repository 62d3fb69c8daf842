// Stand-in for Sigmob's SDK entry point: keeps the options it was started with.
package com.sigmob.windad;

import android.app.Activity;

public class WindAds {
    private static final WindAds ads = new WindAds();

    public WindAdOptions options;

    public static WindAds sharedAds() {
        return ads;
    }

    public boolean startWithOptions(Activity activity, WindAdOptions options) {
        this.options = options;
        return true;
    }
}
