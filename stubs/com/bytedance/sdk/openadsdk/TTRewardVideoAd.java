// Stand-in for the ad SDK, which no registry serves: only what OceanengineSdk calls, no real ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A rewarded ad built from its slot: showing it plays through and grants the slot's reward. */
public class TTRewardVideoAd {

    /** The stand-in's ads open no page and download nothing. */
    public static final int INTERACTION_TYPE_NONE = 0;

    private final AdSlot adSlot;
    private RewardAdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public int getInteractionType() {
        // The value is fixed here, whereas a real ad reports its own interaction type, such as a
        // download.
        return INTERACTION_TYPE_NONE;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        if (interactionListener == null) {
            return;
        }
        // All callbacks fire within this call, unlike the real SDK, whose callbacks follow
        // playback.
        interactionListener.onAdShow();
        interactionListener.onVideoComplete();
        interactionListener.onRewardVerify(true, adSlot.getRewardAmount(), adSlot.getRewardName());
        interactionListener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
