// Stand-in for iFLYTEK's video listener.
package com.iflytek.voiceads.listener;

import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.conn.VideoDataRef;

public interface IFLYVideoListener {
    void onVideoCached();

    void onAdLoaded(VideoDataRef videoDataRef);

    void onAdPlayError();

    void onAdClick();

    void onAdFailed(AdError error);

    void onVideoStart();

    void onVideoComplete();

    void onVideoReplay();

    void onConfirm();

    void onCancel();
}
