package com.fensazo.wsjtds.utils;

import android.app.Activity;
import android.view.View;

/**
 * Screen helpers.
 */
public class UIUtils {

    /**
     * Hides the navigation bar until the user swipes it back, so a preview fills the screen.
     */
    public static void hideBottomUIMenu(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Without IMMERSIVE_STICKY the first touch brings the bar back for good. With it, a swipe
        // shows the bar only for a moment.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
