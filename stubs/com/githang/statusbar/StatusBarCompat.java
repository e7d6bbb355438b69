package com.githang.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;

/**
 * Stand-in for githang's StatusBarCompat (own code written from the app's calls, not the
 * library's source): sets the status bar colour and its icon shade, or lets the content reach
 * under a transparent status bar.
 */
public final class StatusBarCompat {
    private StatusBarCompat() {
    }

    /** Dark icons are chosen for a light colour. */
    public static void setStatusBarColor(Activity activity, int color) {
        // The library decides by a grey level above 225 instead, so mid-light colours can get
        // other icons here.
        setStatusBarColor(activity, color, ColorUtils.calculateLuminance(color) > 0.5);
    }

    /** lightStatusBar true asks for dark status bar icons. */
    public static void setStatusBarColor(Activity activity, int color, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= 23) {
            setFlag(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, lightStatusBar);
        }
    }

    /** translucent true draws the content under a transparent status bar. */
    public static void setTranslucent(Window window, boolean translucent) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (translucent) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setFlag(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, translucent);
    }

    private static void setFlag(Window window, int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
