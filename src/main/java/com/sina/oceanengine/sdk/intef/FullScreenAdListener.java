/*
 * Callbacks delivering a loaded TTFullScreenVideoAd, an error code with message, and cache, show,
 * click, close and completion events.
 */
package com.sina.oceanengine.sdk.intef;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public interface FullScreenAdListener {

    void onError(int code, String message);

    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

    void onFullScreenVideoCached();

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

}
