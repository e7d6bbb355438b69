package com.fensazo.wsjtds.util;

import android.content.Context;

import com.google.gson.Gson;
import com.fensazo.wsjtds.bean.WxFontBean;

/**
 * Sizes of the WeChat chat screenshots: the stored text sizes and the font size level (0 small,
 * 1 standard, 2 and 3 larger) with the scales of texts and bubbles at each level.
 */
public class WxFontUtils {
    /** Texts, paddings and the red packet picture grow alike with the level. */
    private static final float[] SCALE = {0.9f, 1f, 1.1f, 1.2f};
    /**
     * Levels 0 and 1 keep the base bubble width; level 3 widens it by a fifth of the free width.
     */
    private static final float[] BG_SCALE = {0f, 0f, 0.1f, 0.2f};

    /**
     * The text sizes saved under "wx_font" (JSON), or null when none are saved.
     */
    public static WxFontBean getWxFont(Context context) {
        // The empty default makes SPUtil read a String, so the value must have been stored as a
        // String.
        String json = (String) SPUtil.get(context, "wx_font", "");
        return json.isEmpty() ? null : new Gson().fromJson(json, WxFontBean.class);
    }

    /**
     * The standard sizes.
     */
    public static WxFontBean font2() {
        return new WxFontBean(40, 12, 12, 16, 12);
    }

    /**
     * The level saved under "wx_font_level", 1 (standard) when none is saved.
     */
    public static int getFontSizeLevel(Context context) {
        // The default 1 is an Integer, so the level must have been stored as an Integer.
        return (int) SPUtil.get(context, "wx_font_level", 1);
    }

    /**
     * level must be 0 to 3; any other value is outside SCALE and throws.
     */
    public static float getFontScaleSize(int level) {
        return SCALE[level];
    }

    /**
     * How far a bubble widens toward the free row width: 0 keeps its base width, 1 fills it.
     */
    public static float getBgScaleSize(int level) {
        // Same range as SCALE: level 0 to 3.
        return BG_SCALE[level];
    }

    public static float getBgPaddingScale(int level) {
        return SCALE[level];
    }

    public static float getHBFontScaleSize(int level) {
        return SCALE[level];
    }

    public static float getHongBaoScaleSize(int level) {
        return SCALE[level];
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
