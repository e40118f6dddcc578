// Stand-in for the ad SDK, which no registry serves: only what OceanengineSdk calls, no real ads.
package com.bytedance.sdk.openadsdk;

/** Loads ads; a refused load reports one of the stand-in's codes below. */
public interface TTAdNative {

    int ERROR_NOT_INIT = 4000;
    String MESSAGE_NOT_INIT = "ad sdk is not initialised";
    int ERROR_NO_CODE_ID = 4001;
    String MESSAGE_NO_CODE_ID = "code id is empty";

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}
