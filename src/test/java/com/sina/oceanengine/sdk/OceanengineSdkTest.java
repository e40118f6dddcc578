/*
 * Checks OceanengineSdk under Robolectric against the stub ad SDK, judging each call by the order
 * of its listener callbacks. setUp clears the static instance by reflection, initialises the SDK
 * with a built Activity and registers one recorder as both listeners, so every event lands in one
 * ordered list. Tests clear that list after a load when only a show's events matter. The guard
 * tests also count the toasts a show gives when no ad is ready.
 */
package com.sina.oceanengine.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sina.oceanengine.sdk.intef.FullScreenAdListener;
import com.sina.oceanengine.sdk.intef.RewardAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OceanengineSdkTest {

    /**
     * The recorder serves both listeners, so shared callbacks such as onAdShow look the same from
     * either ad type; each test shows only one kind of ad, which keeps the list unambiguous.
     */
    private final Events events = new Events();
    private Application app;
    private Activity activity;
    private OceanengineSdk sdk;

    @Before
    public void setUp() throws Exception {
        // The shared instance outlives a test: start each one from a fresh instance.
        Field instance = OceanengineSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the receiver is null; clearing it makes getInstance below build
        // a new instance bound to this test's Application.
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = OceanengineSdk.getInstance(app);
        // The first test reads this app id, name and debug flag back from TTAdSdk.
        sdk.initSDK(activity, "app-1", "Demo", true);
        sdk.setRewardListener(events);
        sdk.setFullScreenAdListener(events);
    }

    @Test
    public void initSdkGivesTheStoredContextAndConfig() {
        TTAdConfig config = TTAdSdk.getConfig();
        assertSame(app, TTAdSdk.getContext());
        // Comparing the three values as one list reports all of them whenever any one differs.
        assertEquals(Arrays.asList("app-1", "Demo", true),
                Arrays.asList(config.getAppId(), config.getAppName(), config.isDebug()));
    }

    @Test
    public void loadRewardVideoAdGivesTheAdThenTheCache() {
        // The loader calls back before it returns, so the events are already recorded and no
        // waiting or looper step is needed.
        sdk.loadRewardVideoAd(activity, "reward-1", "coin", 5, "user", "extra");
        assertEquals(Arrays.asList("rewardAd", "rewardCached"), events.list);
    }

    @Test
    public void showRewardVideoAdReportsTheRewardGivenAtLoad() {
        sdk.loadRewardVideoAd(activity, "reward-1", "coin", 5, "user", "extra");
        events.list.clear();
        sdk.showRewardVideoAd(activity);
        // The 5 and "coin" given at load come back in the reward verification, so the reward has
        // to travel from the load into the ad.
        assertEquals(Arrays.asList("show", "complete", "verify true 5 coin", "close"), events.list);
    }

    @Test
    public void loadFullScreenAdGivesTheAdThenTheCache() {
        sdk.loadFullScreenAd(activity, "full-1");
        assertEquals(Arrays.asList("fullScreenAd", "fullScreenCached"), events.list);
    }

    @Test
    public void showFullScreenAdPlaysThroughAndCloses() {
        sdk.loadFullScreenAd(activity, "full-1");
        events.list.clear();
        sdk.showFullScreenAd(activity);
        assertEquals(Arrays.asList("show", "complete", "close"), events.list);
    }

    @Test
    public void rewardShowNeedsALoadedAdAndShowsItOnce() {
        // With nothing loaded, a show only toasts: this is the first toast, and no event is
        // recorded.
        sdk.showRewardVideoAd(activity);
        assertToasts(1);
        // An empty code id makes the loader refuse with ERROR_NO_CODE_ID, reported once through
        // onError; no ad is kept, so the next show toasts again, as the second toast.
        sdk.loadRewardVideoAd(activity, "", "coin", 5, "user", "extra");
        sdk.showRewardVideoAd(activity);
        assertToasts(2);
        assertEquals(Arrays.asList("error " + TTAdNative.ERROR_NO_CODE_ID + " " + TTAdNative.MESSAGE_NO_CODE_ID),
                events.list);
        sdk.loadRewardVideoAd(activity, "reward-1", "coin", 5, "user", "extra");
        sdk.showRewardVideoAd(activity);
        // After one successful show the ad is spent, so the next show gives the third toast and
        // records nothing.
        events.list.clear();
        sdk.showRewardVideoAd(activity);
        assertToasts(3);
        assertEquals(new ArrayList<String>(), events.list);
    }

    @Test
    public void fullScreenShowNeedsALoadedAdAndShowsItOnce() {
        sdk.showFullScreenAd(activity);
        assertToasts(1);
        sdk.loadFullScreenAd(activity, "");
        sdk.showFullScreenAd(activity);
        assertToasts(2);
        assertEquals(Arrays.asList("error " + TTAdNative.ERROR_NO_CODE_ID + " " + TTAdNative.MESSAGE_NO_CODE_ID),
                events.list);
        sdk.loadFullScreenAd(activity, "full-1");
        sdk.showFullScreenAd(activity);
        events.list.clear();
        sdk.showFullScreenAd(activity);
        assertToasts(3);
        assertEquals(new ArrayList<String>(), events.list);
    }

    /**
     * ShadowToast counts every toast shown in the current test, so the expected count grows 1, 2,
     * 3 through a test; only the latest text is compared with the fixed prompt.
     */
    private static void assertToasts(int count) {
        assertEquals(count, ShadowToast.shownToastCount());
        assertEquals("请先加载广告", ShadowToast.getTextOfLatestToast());
    }

    /** Records every event of both listeners, in order. */
    private static class Events implements RewardAdListener, FullScreenAdListener {
        /**
         * Entries follow callback order; onError entries carry the code and message so that a
         * refusal can be matched exactly.
         */
        final List<String> list = new ArrayList<>();

        @Override
        public void onError(int code, String message) {
            list.add("error " + code + " " + message);
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            list.add("verify " + rewardVerify + " " + rewardAmount + " " + rewardName);
        }

        @Override
        public void onRewardVideoAd(TTRewardVideoAd ad) {
            list.add("rewardAd");
        }

        @Override
        public void onRewardVideoCache() {
            list.add("rewardCached");
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            list.add("fullScreenAd");
        }

        @Override
        public void onFullScreenVideoCached() {
            list.add("fullScreenCached");
        }

        @Override
        public void onAdShow() {
            list.add("show");
        }

        /**
         * No test expects barClick or videoError, because the shown ads never call
         * onAdVideoBarClick or onVideoError.
         */
        @Override
        public void onAdVideoBarClick() {
            list.add("barClick");
        }

        @Override
        public void onAdClose() {
            list.add("close");
        }

        @Override
        public void onVideoComplete() {
            list.add("complete");
        }

        @Override
        public void onVideoError() {
            list.add("videoError");
        }
    }
}
