// Stand-in for iFLYTEK's video data reference: keeps the views it was told about.
package com.iflytek.voiceads.conn;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class VideoDataRef {
    public final List<View> exposures = new ArrayList<>();
    public final List<View> clicks = new ArrayList<>();

    /**
     * Only records the view; nothing is reported, unlike the SDK.
     */
    public void onExposure(View view) {
        exposures.add(view);
    }

    public void onClick(View view) {
        clicks.add(view);
    }
}
