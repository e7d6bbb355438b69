package com.fensazo.wsjtds.util;

import android.content.Context;

/**
 * dp to px for the current screen.
 */
public class DensityUtils {

    public static int Dp2Px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5,
        // giving 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
