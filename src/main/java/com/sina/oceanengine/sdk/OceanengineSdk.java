/*
 * Wraps the Pangle (TTAdSdk) ad SDK behind one shared object that loads and shows rewarded and
 * full-screen video ads. Callers get the instance, call initSDK, optionally register listeners,
 * call a load method, wait for the cached callback, then call the matching show method. Each load
 * is asynchronous: the SDK callbacks store the returned ad, attach interaction and download
 * listeners, and set a ready flag once the video is cached. Every SDK event of interest is logged
 * and forwarded to whichever listener field is set when the event fires. A show call plays the
 * stored ad only if it is cached, then drops it, so each load allows one show.
 */
package com.sina.oceanengine.sdk;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sina.oceanengine.sdk.intef.FullScreenAdListener;
import com.sina.oceanengine.sdk.intef.RewardAdListener;
import com.sina.oceanengine.sdk.utils.LogUtils;

public class OceanengineSdk {

    /**
     * Context captured by the first getInstance call; initSDK passes it to TTAdSdk.init, so later
     * contexts have no effect.
     */
    private Context mContext;
    /**
     * Lazily created shared instance; getInstance assigns it once and returns it afterwards.
     */
    private static OceanengineSdk instance = null;
    /**
     * Ad loader shared by both load paths, created on the first load from that call's activity and
     * reused for every later load.
     */
    private TTAdNative mTTAdNative;
    /**
     * Most recently loaded full-screen ad; set in the load callback and cleared after it is shown.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * True only after the SDK reports the current full-screen video cached; reset to false
     * whenever a new full-screen ad arrives.
     */
    private boolean isFullScreenLoad = false;
    /**
     * Tracks whether a full-screen ad's app download has reported progress; onIdle clears it and
     * the first onDownloadActive sets it.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Set to true once initSDK has run.
     */
    private boolean isInit = false;
    /**
     * Read at callback time, not at load time, so a listener set after a load still receives that
     * load's later events; null means events are only logged.
     */
    private RewardAdListener rewardAdListener;
    private FullScreenAdListener fullScreenAdListener;
    /**
     * Same cached-readiness rule as isFullScreenLoad, applied to the rewarded ad.
     */
    private boolean isRewardLoaded = false;
    private TTRewardVideoAd mttRewardVideoAd;
    private TTNativeExpressAd mTTAd;

    public OceanengineSdk(Context context) {
        this.mContext = context;
    }

    /**
     * Builds the instance on the first call only; the context passed on any later call is ignored
     * and the first one is kept.
     */
    public static OceanengineSdk getInstance(Context context) {
        if (instance == null) {
            instance = new OceanengineSdk(context);
        }
        return instance;
    }

    /**
     * Must run before any load, since both load paths fetch the ad manager from TTAdSdk; the SDK
     * is initialised with the stored context while the activity is used only for the permission
     * request.
     */
    public void initSDK(Activity activity, String appID, String appName, boolean isDebug) {
        TTAdSdk.init(mContext, new TTAdConfig.Builder().appId(appID)//appid
                .useTextureView(true)
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true) //whether to show ad landing page when screen locked
                .debug(isDebug) //test debug
                .directDownloadNetworkType(4) //download way
                .supportMultiProcess(true).build());
        isInit = true;
        // Asks the SDK to request any runtime permissions it still needs, using the given
        // activity.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
    }

    public void setRewardListener(RewardAdListener listener) {
        rewardAdListener = listener;
    }

    public void setFullScreenAdListener(FullScreenAdListener listener) {
        fullScreenAdListener = listener;
    }

    /**
     * Starts an asynchronous rewarded-video request; nothing is returned, and results arrive
     * through the callbacks below, which update mttRewardVideoAd and isRewardLoaded and forward to
     * rewardAdListener.
     */
    public void loadRewardVideoAd(Activity activity, String codeId, String rewardName, int amount, String userId, String extra) {
        // Reuses the existing loader if either load method already created one.
        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(2)//number of videos
                .setExpressViewAcceptedSize(500, 500) //the size to show ad on screen
                .setImageAcceptedSize(1080, 1920)//video size
                .setRewardName(rewardName) //reward name
                .setRewardAmount(amount)
                .setUserID(userId) //user id
                .setOrientation(1) //portrait
                .setMediaExtra(extra) //set extra data
                .build();
        // Callback order for a success is onRewardVideoAdLoad, then onRewardVideoCached; only
        // after the second can showRewardVideoAd play the ad.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load failures leave any previously stored ad and flag untouched.
                LogUtils.getInstance().e("onError===" + code + "s==" + message);
                if (rewardAdListener != null) {
                    rewardAdListener.onError(code, message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.getInstance().e("onRewardVideoAdLoad==" + ad.getInteractionType());
                if (rewardAdListener != null) {
                    rewardAdListener.onRewardVideoAd(ad);
                }
                // Clears the ready flag before storing the new ad, so a freshly delivered but not
                // yet cached ad cannot be shown; for example load, then show before caching,
                // yields the toast.
                isRewardLoaded = false;
                mttRewardVideoAd = ad;
                //set interaction listener
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.getInstance().e("onAdShow");
                        if (rewardAdListener != null) {
                            rewardAdListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.getInstance().e("onAdVideoBarClick");
                        if (rewardAdListener != null) {
                            rewardAdListener.onAdVideoBarClick();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.getInstance().e("onAdClose");
                        if (rewardAdListener != null) {
                            rewardAdListener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.getInstance().e("onVideoComplete");
                        if (rewardAdListener != null) {
                            rewardAdListener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.getInstance().e("onVideoError");
                        if (rewardAdListener != null) {
                            rewardAdListener.onVideoError();
                        }
                    }

                    /**
                     *
                     * @param rewardVerify whether the reward is verified
                     * @param rewardAmount reward amount
                     * @param rewardName reward name
                     */
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The verification result and amount come from the SDK and are forwarded
                        // unchanged; granting the reward is left to the listener.
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName;
                        LogUtils.getInstance().e("onRewardVerify== " + logString);
                        if (rewardAdListener != null) {
                            rewardAdListener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                        }
                    }

                    // Skips are only logged, not forwarded to rewardAdListener.
                    @Override
                    public void onSkippedVideo() {
                        LogUtils.getInstance().e("onSkippedVideo");
                    }
                });
                // Download events for apps promoted by the rewarded ad are only logged.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils.getInstance().e("onIdle");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.getInstance().e("onDownloadActive");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.getInstance().e("onDownloadPaused");

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.getInstance().e("onDownloadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.getInstance().e("onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.getInstance().e("onInstalled");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                LogUtils.getInstance().e("onRewardVideoCached");
                // Marks the stored ad playable; with mttRewardVideoAd set, the next
                // showRewardVideoAd call will play it.
                isRewardLoaded = true;
                if (rewardAdListener != null) {
                    rewardAdListener.onRewardVideoCache();
                }
            }
        });
    }

    /**
     * Plays the cached rewarded ad in a custom scene; if nothing is loaded or caching has not
     * finished, shows a long toast message instead.
     */
    public void showRewardVideoAd(Activity activity){
        if (mttRewardVideoAd != null && isRewardLoaded) {
            mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // Dropping the reference makes each loaded ad single-use: a second show call without a
            // new load falls to the toast branch.
            mttRewardVideoAd = null;
        } else {
            Toast.makeText(activity,"请先加载广告",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Full-screen counterpart of loadRewardVideoAd, with a smaller slot (code id, express size,
     * deep link, portrait) and results routed to fullScreenAdListener, mttFullVideoAd and
     * isFullScreenLoad.
     */
    public void loadFullScreenAd(Activity activity, String codeId) {
        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        }

        //load ad
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        // As with rewarded ads, success delivers onFullScreenVideoAdLoad first and
        // onFullScreenVideoCached later.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.getInstance().e("Callback --> onError: " + code + ", " + message);
                if (fullScreenAdListener != null) {
                    fullScreenAdListener.onError(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (fullScreenAdListener != null) {
                    fullScreenAdListener.onFullScreenVideoAdLoad(ad);
                }
                LogUtils.getInstance().e("Callback --> onFullScreenVideoAdLoad");
                // Replaces any earlier full-screen ad and resets readiness until the cached
                // callback arrives.
                mttFullVideoAd = ad;
                isFullScreenLoad = false;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        //show ad
                        LogUtils.getInstance().e("Callback --> FullVideoAd show");
                        if (fullScreenAdListener != null) {
                            fullScreenAdListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.getInstance().e("Callback --> FullVideoAd bar click");
                        if (fullScreenAdListener != null) {
                            fullScreenAdListener.onAdVideoBarClick();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.getInstance().e("Callback --> FullVideoAd close");
                        if (fullScreenAdListener != null) {
                            fullScreenAdListener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.getInstance().e("Callback --> FullVideoAd complete");
                        if (fullScreenAdListener != null) {
                            fullScreenAdListener.onVideoComplete();
                        }
                    }

                    // Skips are logged only and not forwarded.
                    @Override
                    public void onSkippedVideo() {
                        LogUtils.getInstance().e("Callback --> FullVideoAd skipped");
                    }
                });
                // Attached to the ad parameter, which is the same object just stored in
                // mttFullVideoAd.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.getInstance().e(
                                "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        // Flips the flag only on the first active progress report of a download,
                        // so later reports leave it true until onIdle resets it.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.getInstance().e(
                                "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.getInstance().e(
                                "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.getInstance().e("onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }


                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.getInstance().e("onInstalled==,fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.getInstance().e("Callback --> onFullScreenVideoCached");
                // Enables showFullScreenAd for the stored ad.
                isFullScreenLoad = true;
                if (fullScreenAdListener != null) {
                    fullScreenAdListener.onFullScreenVideoCached();
                }
            }
        });
    }

    /**
     * Plays the cached full-screen ad in the game-gift-bonus scene with no scene description, or
     * shows the same long toast when no cached ad is held.
     */
    public void showFullScreenAd(Activity activity) {
        if (mttFullVideoAd != null && isFullScreenLoad) {
            mttFullVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Cleared after showing, so every show needs a fresh load and cache.
            mttFullVideoAd = null;
        } else {
            Toast.makeText(activity,"请先加载广告",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Destroys the held express ad only when that field is non-null.
     */
    public void onDestroy(Activity activity) {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
