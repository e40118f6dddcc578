// Stand-in for the ad SDK, which no registry serves: only what OceanengineSdk calls, no real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Keeps the context and config it is initialised with; loads are refused until then. */
public class TTAdSdk {

    private static final TTAdManager adManager = new TTAdManager();
    private static Context context;
    private static TTAdConfig config;

    public static void init(Context appContext, TTAdConfig adConfig) {
        context = appContext;
        config = adConfig;
    }

    /** Answers before init too; the loaders it creates check init when they load. */
    public static TTAdManager getAdManager() {
        return adManager;
    }

    public static Context getContext() {
        return context;
    }

    public static TTAdConfig getConfig() {
        return config;
    }

    static boolean isInit() {
        return config != null;
    }
}
