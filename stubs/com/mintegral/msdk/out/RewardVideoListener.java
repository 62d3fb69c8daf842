// Stand-in for Mintegral's rewarded video listener.
package com.mintegral.msdk.out;

public interface RewardVideoListener {
    void onVideoLoadSuccess(String placementId, String unitId);

    void onVideoLoadFail(String errorMsg);

    void onAdShow();

    void onVideoAdClicked(String placementId, String unitId);

    void onVideoComplete(String placementId, String unitId);

    void onAdClose(boolean rewardResult, String placementId, float rewardAmount);

    void onShowFail(String errorMsg);

    void onLoadSuccess(String placementId, String unitId);

    void onEndcardShow(String placementId, String unitId);
}
