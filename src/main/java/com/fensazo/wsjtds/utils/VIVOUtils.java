/*
 * Decides ad and pay switches from the build's channel: the channel string comes from the
 * APP_CHANNEL meta-data entry of the application, each channel method lowercases it and checks for
 * one vendor substring, and isAdShow picks the switch code of the first matching channel. Switch
 * values come from the update data saved by DataSaveUtils, where the first entry with a matching
 * code decides and val1 equal to 1 means on.
 */
package com.fensazo.wsjtds.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.fensazo.wsjtds.app.BaseApplication;

import java.util.Iterator;

/**
 * 根据渠道判断广告和支付相关的swt开关
 */
public class VIVOUtils {
    /**
     * Per-channel switch codes used by isAdShow and isPayNeedLogin.
     */
    private static  final  String HW_AD_SWT="";
    private static final  String XiaoMi_AD_SWT="";
    private static final  String OPPO_AD_SWT="";
    private static final  String VIVO_AD_SWT="";
    private static final  String VIVO_PAY_SWT="";

    /**
     * Meta-data key read by getChannelValue for every channel check.
     */
    private static final  String APP_CHANNEL_NAME = "APP_CHANNEL";
    private static final  String APP_CHANNEL = "";
    /**
     * True only when the channel value, lowercased, contains the vendor substring; a null context,
     * a missing value or any exception leaves the result false. Lowercasing lets a value written
     * in mixed case still match the lowercase literal.
     */
    public static boolean isVIVOChannel(Context context) {
        boolean isVivo = false;
        try {
            if (context != null) {
                String channel = getChannelValue(context, APP_CHANNEL_NAME);
                if (TextUtils.isEmpty(channel)){
                    channel="";
                }
                if (!TextUtils.isEmpty(channel)) {
                    isVivo = channel.toLowerCase().contains("vivo");
                    Log.i("VIVOUtils", "channel is："+channel + isVivo);
                }
            }
        } catch (Exception e) {
        }
        return isVivo;
    }

    /**
     * Same steps as isVIVOChannel with a different substring.
     */
    public static boolean isXiaoMiChannel(Context context) {
        boolean isXiaoMi = false;
        try {
            if (context != null) {
                String channel = getChannelValue(context, APP_CHANNEL_NAME);
                if (TextUtils.isEmpty(channel)){
                    channel="";
                }
                if (!TextUtils.isEmpty(channel)) {
                    isXiaoMi = channel.toLowerCase().contains("xiaomi");
                    Log.i("VIVOUtils", "channel is："+channel + isXiaoMi);
                }
            }
        } catch (Exception e) {
        }
        return isXiaoMi;
    }

    /**
     * Same steps as isVIVOChannel with a different substring.
     */
    public static boolean isHwChannel(Context context) {
        boolean isHuawei = false;
        try {
            if (context != null) {
                String channel = getChannelValue(context, APP_CHANNEL_NAME);
                if (TextUtils.isEmpty(channel)){
                    channel="";
                }
                if (!TextUtils.isEmpty(channel)) {
                    isHuawei = channel.toLowerCase().contains("huawei");
                    Log.i("VIVOUtils", "channel is："+channel + isHuawei);
                }
            }
        } catch (Exception e) {
        }
        return isHuawei;
    }
    /**
     * Same steps as isVIVOChannel with a different substring.
     */
    public static boolean isOPPOChannel(Context context) {
        boolean isOppo = false;
        try {
            if (context != null) {
                String channel = getChannelValue(context, APP_CHANNEL_NAME);
                if (TextUtils.isEmpty(channel)){
                    channel="";
                }
                if (!TextUtils.isEmpty(channel)) {
                    isOppo = channel.toLowerCase().contains("oppo");
                    Log.i("VIVOUtils", "channel is："+channel + isOppo);
                }
            }
        } catch (Exception e) {
        }
        return isOppo;
    }




    /**
     * Channels are checked in a fixed order and the first match picks the switch code, so a
     * channel containing two vendor substrings uses the earlier one in this order; with no match a
     * fixed default code is used. Each check reads the meta-data again.
     */
    public static boolean isAdShow(){
        if (isXiaoMiChannel(BaseApplication.getInstance()))return isSwtOpen(XiaoMi_AD_SWT);
        if (isHwChannel(BaseApplication.getInstance()))return isSwtOpen(HW_AD_SWT);
        if (isOPPOChannel(BaseApplication.getInstance()))return isSwtOpen(OPPO_AD_SWT);
        if (isVIVOChannel(BaseApplication.getInstance()))return isSwtOpen(VIVO_AD_SWT);
        return  isSwtOpen("S0675025");
    }
    /**
     * Uses one switch code whatever the channel is.
     */
    public static  boolean isPayNeedLogin(){
        return isSwtOpen(VIVO_PAY_SWT);
    }

    /**
     *
     * @param context
     * @param chanelName 渠道名称
     * @return 返回渠道，读取出错时返回""
     */
    public static String getChannelValue(Context context, String chanelName) {
        // A package lookup failure or a missing meta-data bundle throws inside the try and returns
        // the initial value; a key that is absent makes getString return null, which the channel
        // checks treat as no match.
        String channel="";
        try {
            ApplicationInfo appinfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appinfo != null) {
                channel=appinfo.metaData.getString(chanelName);
            }
        } catch (Exception e) {
        }
        return channel;
    }
    /**
     * Scans the saved switch list in order and returns on the first code match; no saved data or
     * no match gives false. Unlike AppLoginUtils.isSwtOpen, exceptions here are not caught.
     */
    private static boolean isSwtOpen(String swt){
        Log.e("=========", "isSwtOpen: "+swt );
        UpdateBean bean=DataSaveUtils.getInstance().getUpdate();
        if (bean!=null&&bean.getSwt()!=null){
            Iterator<Swt> iterator = bean.getSwt().iterator();
            while (iterator.hasNext()) {
                Swt s = iterator.next();
                if (s.getCode().equals(swt)){
                    return s.getVal1()==1;
                }
            }
        }
        return false;
    }

}
