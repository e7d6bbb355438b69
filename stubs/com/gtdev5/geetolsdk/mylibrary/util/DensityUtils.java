package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

/**
 * Stand-in for the maker's SDK density helper: dp to px.
 */
public class DensityUtils {

    public static int Dp2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
