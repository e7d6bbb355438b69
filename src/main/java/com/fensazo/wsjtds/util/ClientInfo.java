/*
 * Collects device, SIM, OS build, screen-size and app-version details through simple getters. The
 * constructor captures the TelephonyManager, display metrics and this package's PackageInfo once,
 * so the screen size and version reflect the moment of construction. Telephony getters call
 * through to the system service on each call. If the package lookup fails, the version getters
 * return null.
 */
package com.fensazo.wsjtds.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Build.VERSION;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.fensazo.wsjtds.app.BaseApplication;

import java.lang.reflect.Method;

public class ClientInfo {
    private TelephonyManager tm;
    private DisplayMetrics dm;
    private PackageInfo pi;
    private Context context;

    public ClientInfo(Context context) {
        this.context = context;
        // The TelephonyManager and WindowManager come from the application context; the passed
        // context is used only for the package lookup.
        tm = (TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        dm = new DisplayMetrics();
        try {
            WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            // If this lookup throws NameNotFoundException, pi stays null and getVersionCode and
            // getVersionName return null.
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 唯一的设备ID：
     * GSM手机的 IMEI 和 CDMA手机的 MEID.
     * Return null if device ID is not available.
     */
    public String getDeviceId() {
        return tm.getDeviceId();
    }

    public String getSimOperator() {
        return tm.getSimOperator();
    }

    public String getSimOperatorName() {
        return tm.getSimOperatorName();
    }

    public String getSimSerialNumber() {
        return tm.getSimSerialNumber();
    }

    public String getSubscriberId() {
        return tm.getSubscriberId();
    }

    public String getNetworkType() {
        // Returns the raw integer network-type code as a decimal string.
        return String.valueOf(tm.getNetworkType());
    }

    public String getPhoneType() {
        return String.valueOf(tm.getPhoneType());
    }

    public String getSerialNum() {
        // Reads the ro.serialno system property by reflection, because SystemProperties is not
        // public API. Any reflection or invocation failure is printed and yields null.
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) (get.invoke(c, "ro.serialno"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getBRAND() {
        return Build.BRAND;
    }

    public String getDEVICE() {
        return Build.DEVICE;
    }

    public String getMODEL() {
        return Build.MODEL;
    }

    public String getPRODUCT() {
        return Build.PRODUCT;
    }

    public String getCODENAME() {
        return VERSION.CODENAME;
    }

    public String getSDK() {
        return VERSION.SDK;
    }

    public String getSDK_INT() {
        return String.valueOf(VERSION.SDK_INT);
    }

    public String getRELEASE() {
        return VERSION.RELEASE;
    }

    /**
     * Width and height are the values captured in the constructor, so a later rotation or resize
     * is not reflected.
     */
    public int getWidthPixels() {
        return dm.widthPixels;
    }

    public int getHeightPixels() {
        return dm.heightPixels;
    }

    public String getVersionCode() {
        if (pi != null) {
            return String.valueOf(pi.versionCode);
        } else {
            return null;
        }
    }

    public String getVersionName() {
        if (pi != null) {
            return pi.versionName;
        } else {
            return null;
        }
    }

}
