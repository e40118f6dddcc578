// Stand-in for the ad SDK, which no registry serves: only what OceanengineSdk calls, no real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    /** The stand-in needs no permission, so it asks nothing of the device. */
    public void requestPermissionIfNecessary(Context context) {
    }

    /**
     * The loader answers at once, on the calling thread: an error when the SDK is not initialised
     * or the slot has no code id, else the ad built from the slot and then its cached callback.
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                if (refuse(adSlot, listener::onError)) {
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
                listener.onRewardVideoCached();
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                if (refuse(adSlot, listener::onError)) {
                    return;
                }
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
                listener.onFullScreenVideoCached();
            }
        };
    }

    private interface ErrorCallback {
        void onError(int code, String message);
    }

    private static boolean refuse(AdSlot adSlot, ErrorCallback callback) {
        if (!TTAdSdk.isInit()) {
            callback.onError(TTAdNative.ERROR_NOT_INIT, TTAdNative.MESSAGE_NOT_INIT);
            return true;
        }
        if (adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty()) {
            callback.onError(TTAdNative.ERROR_NO_CODE_ID, TTAdNative.MESSAGE_NO_CODE_ID);
            return true;
        }
        return false;
    }
}
