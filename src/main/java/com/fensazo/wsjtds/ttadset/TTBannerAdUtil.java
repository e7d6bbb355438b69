package com.fensazo.wsjtds.ttadset;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fensazo.wsjtds.utils.VIVOUtils;

/**
 * The splash ad, asked for only when the server's ad switch is on. The ad SDK in this build has no
 * ad to give, so loading one goes straight on to the next screen.
 */
public class TTBannerAdUtil {
    private final Activity activity;
    private OnJumpToNext onJumpToNext;

    public TTBannerAdUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Whether the server's ad switch for this channel is on.
     */
    public static boolean adSwt() {
        return VIVOUtils.isAdShow();
    }

    public void setOnJumpToNext(OnJumpToNext onJumpToNext) {
        this.onJumpToNext = onJumpToNext;
    }

    /**
     * Shows the splash ad in container; with no ad to show, goes on at once.
     */
    public void loadSplashAd(FrameLayout container) {
        // Goes on only when the SDK is not initialised, a listener is set and the screen is not
        // finishing. Otherwise nothing happens, and container is not used.
        if (!TTAdSdk.isInitSuccess() && onJumpToNext != null && !activity.isFinishing()) {
            onJumpToNext.jumpToNext();
        }
    }

    public void destroy() {
        // After destroy(), no later load can call back into the screen.
        onJumpToNext = null;
    }

    public interface OnJumpToNext {
        void jumpToNext();
    }
}
