/*
 * Holds two static helpers. One maps a bank name to a drawable icon id. The other shifts a
 * minute-precision time string forward by a number of minutes.
 */
package com.fensazo.wsjtds.util;

import com.fensazo.wsjtds.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyUtils {
    /**
     * 根据银行名字显示图标
     *
     * @param bank_name 银行名字
     * @return 图标资源ID
     */
    public static int getBankImgRes(String bank_name) {

        // Every name except the exact string 中国银行 has 中国 removed before matching. So 中国工商银行
        // becomes 工商银行 and matches gsyh, while 中国银行 keeps its own case. Unmatched names fall to
        // the default zgyh icon.
        if (!bank_name.equals("中国银行")) {
            bank_name = bank_name.replace("中国", "");
        }
        switch (bank_name) {
            case "中国银行":
                return R.mipmap.zgyh;
            case "工商银行":
                return R.mipmap.gsyh;
            case "招商银行":
                return R.mipmap.zsyh;
            case "建设银行":
                return R.mipmap.jians;
            case "农业银行":
                return R.mipmap.nyyh;
            case "浦发银行":
                return R.mipmap.pfyh;
            case "交通银行":
                return R.mipmap.jtyh;
            case "民生银行":
                return R.mipmap.msyh;
            case "邮政储蓄":
                return R.mipmap.yzcx;
            case "农村信用社":
                return R.mipmap.ncxys;
            default:
                return R.mipmap.zgyh;
        }
    }


    /**
     * 获取当前时间后指定分钟的时间
     *
     * @param nowtime 当前时间
     * @param minute  分钟数
     * @return 当前时间后指定分钟的时间
     */
    public static String getAfterTime(String nowtime, int minute) {
        // Both parsing and output use the yyyy-MM-dd HH:mm pattern. Adding 20 minutes to a time of
        // 23:50 gives 00:10, and Calendar rolls the date forward.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Date date = sdf.parse(nowtime);// 从字符串转换为日期
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(date);
            rightNow.add(Calendar.MINUTE, minute);
            return sdf.format(rightNow.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            // A string that does not parse is returned unchanged.
            return nowtime;
        }
    }
}
