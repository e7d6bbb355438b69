package com.fensazo.wsjtds.zt;

import android.content.Context;

/**
 * dp to px for the current screen.
 */
public class DeviceUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest. For example, 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
