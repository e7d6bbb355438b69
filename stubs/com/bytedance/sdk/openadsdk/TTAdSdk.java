package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for ByteDance's ad SDK entry (not rebuilt): keeps the config and loads no ad.
 */
public class TTAdSdk {
    private static TTAdConfig sConfig;

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    public static void updateAdConfig(TTAdConfig config) {
        sConfig = config;
    }

    /** False: this stand-in has no ads to show. */
    public static boolean isInitSuccess() {
        return false;
    }
}
