package com.fensazo.wsjtds.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds links in chat texts and colours them the WeChat link blue: simple links are those with
 * http:// or https://, web links also take bare addresses such as www.qq.com.
 */
public class UrlPatternUtils {
    private static final Pattern SIMPLE_URL = Pattern.compile("https?://[\\w\\-.]+(:\\d+)?(/[\\w\\-./?%&=#~+:]*)?");
    private static final int LINK_COLOR = Color.parseColor("#576B95");

    public static boolean hasSimpleUrl(String text) {
        return SIMPLE_URL.matcher(text).find();
    }

    public static boolean hasWebUrl(String text) {
        return Patterns.WEB_URL.matcher(text).find();
    }

    public static SpannableStringBuilder webUrlSimpleHighLight(String text) {
        return highLight(text, SIMPLE_URL);
    }

    public static SpannableStringBuilder webUrlHighLight(String text) {
        return highLight(text, Patterns.WEB_URL);
    }

    private static SpannableStringBuilder highLight(String text, Pattern pattern) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // Each match needs its own span object, since setting one object again moves it
            // instead of adding it. EXCLUSIVE_EXCLUSIVE keeps text typed at either edge
            // uncoloured.
            builder.setSpan(new ForegroundColorSpan(LINK_COLOR), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
