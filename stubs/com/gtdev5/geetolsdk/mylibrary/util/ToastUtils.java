package com.gtdev5.geetolsdk.mylibrary.util;

import android.widget.Toast;

/**
 * Stand-in for the maker's SDK toast helper.
 */
public class ToastUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
