package com.fensazo.wsjtds.add.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.gtdev5.geetolsdk.mylibrary.beans.Region;
import com.fensazo.wsjtds.base.Addresss;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small shared helpers: channel, region, text and size.
 */
public class CommonUtils {

    /**
     * The manifest meta-data value of name, or "" when it is missing.
     */
    public static String getChannelValue(Context context, String name) {
        try {
            // Without GET_META_DATA, info.metaData is null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(name) != null) {
                // String.valueOf returns numeric meta-data as text, e.g. 100 becomes "100".
                return String.valueOf(info.metaData.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True when the located province or city is one of the server's regions.
     */
    public static boolean isShowWebPageByIpAddress(Addresss address, List<Region> regions, Context context) {
        // A missing address, result or region list counts as no match.
        if (address == null || address.getResult() == null || regions == null) {
            return false;
        }
        for (Region region : regions) {
            String name = region.getName();
            // An exact string match. Empty region names are skipped, so they never match.
            if (!isEmpty(name) && (name.equals(address.getResult().getProvince()) || name.equals(address.getResult().getCity()))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel. 10 dp at density 2.625 gives 26.25, which
        // becomes 26; 3 dp at 1.5 gives 4.5, which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The text with every run of 5 or more digits (a phone or QQ number) in link blue, or null
     * when there is none.
     */
    public static SpannableStringBuilder getNumberSpannableStringBuilder(String text) {
        if (isEmpty(text)) {
            return null;
        }
        // Each whole run of 5 or more digits is coloured. "1234" stays plain, while "12345 and
        // 678901" colours two runs.
        Matcher matcher = Pattern.compile("\\d{5,}").matcher(text);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        boolean found = false;
        while (matcher.find()) {
            found = true;
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#576B95")), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Null for empty text and for text with no such run, so callers must handle null.
        return found ? builder : null;
    }
}
