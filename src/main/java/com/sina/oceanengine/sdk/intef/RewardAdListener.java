/*
 * Callbacks for a rewarded video ad: the loaded TTRewardVideoAd, an error code and message, a
 * reward flag with amount and name, and playback events.
 */
package com.sina.oceanengine.sdk.intef;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public interface RewardAdListener {

    void onError(int code, String message);

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

    void onRewardVideoAd(TTRewardVideoAd ad);

    void onRewardVideoCache();

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

}
