package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker's SDK preferences helper: one SharedPreferences file of the app.
 */
public class SpUtils {
    private static SpUtils sInstance;
    private final SharedPreferences mSp;

    private SpUtils() {
        mSp = Utils.getContext().getSharedPreferences("gt_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SpUtils();
        }
        return sInstance;
    }

    public boolean getBoolean(String key) {
        return mSp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return mSp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String def) {
        return mSp.getString(key, def);
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }
}
