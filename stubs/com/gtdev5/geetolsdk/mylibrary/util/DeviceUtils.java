package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the maker's SDK device helper: fresh unique ids and dp to px.
 */
public class DeviceUtils {

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.Dp2Px(context, dp);
    }
}
