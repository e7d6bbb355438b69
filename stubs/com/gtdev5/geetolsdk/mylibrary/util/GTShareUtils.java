package com.gtdev5.geetolsdk.mylibrary.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the maker's SDK share helper: shares text through the system chooser.
 */
public class GTShareUtils {

    public static void shareText(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
