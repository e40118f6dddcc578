// Stand-in for the ad SDK, which no registry serves: only what OceanengineSdk calls, no real ads.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    /** The scene an ad is shown in. */
    public enum RitScenes {
        CUSTOMIZE_SCENES,
        GAME_GIFT_BONUS
    }
}
