package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * Stand-in for the maker's SDK helpers: the SDK's context (Utils.init from Application.onCreate,
 * before any other SDK class is used), the signed-in user, network and WeChat checks.
 */
public class Utils {
    private static final String USER_ID = "gt_user_id";
    private static final String UKEY = "gt_ukey";
    private static final String HEAD = "gt_headimg";
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Stores the signed-in user; empty strings sign out. */
    public static void setLoginInfo(String userId, String ukey, String headimg) {
        SpUtils.getInstance().putString(USER_ID, userId);
        SpUtils.getInstance().putString(UKEY, ukey);
        SpUtils.getInstance().putString(HEAD, headimg);
    }

    public static String getUserId() {
        return SpUtils.getInstance().getString(USER_ID, "");
    }

    public static String getUkey() {
        return SpUtils.getInstance().getString(UKEY, "");
    }

    public static String getUserHead() {
        return SpUtils.getInstance().getString(HEAD, "");
    }
}
