package com.fensazo.wsjtds.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the screenshots: the current or a picked time in a given format, call lengths,
 * and the WeChat chat list and chat time labels.
 */
public class TimeToStringUtils {

    /**
     * Locale.CHINA keeps digits and the names of months and days Chinese whatever the phone's
     * language.
     */
    public static String getCurrentTime(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    public static String getFormatTime(Calendar calendar, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * A call length in seconds as "mm:ss", or "H:mm:ss" from one hour on: 75 gives "01:15".
     */
    public static String getTime(int second) {
        // 3725 gives h 1, m 2, s 5, so "1:02:05". The hour is not padded.
        int h = second / 3600;
        int m = second % 3600 / 60;
        int s = second % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /**
     * The chat list label: the time for "今天", otherwise the day part the picker gave ("昨天",
     * "星期三", "2019/5/3").
     */
    public static String getWxMainPageTimeString(Calendar calendar, String state) {
        // "今天" must match exactly the text DatePickerWithPart gives for mode -1.
        if ("今天".equals(state)) {
            return getFormatTime(calendar, "HH:mm");
        }
        return state;
    }

    /**
     * A chat time label: the day part the picker gave (none for today) and the time, on a 24-hour
     * clock for hourType -1 and with 上午/下午 otherwise: "昨天 15:25", "星期三 下午3:25".
     */
    public static String getWxPayChatTimeString(Calendar calendar, String week, int hourType) {
        String time;
        if (hourType == -1) {
            time = getFormatTime(calendar, "HH:mm");
        } else {
            // The hour is taken from HOUR_OF_DAY, so 12:05 reads "下午12:05" and 00:05 reads
            // "上午12:05", since "h" runs 1 to 12.
            time = (calendar.get(Calendar.HOUR_OF_DAY) < 12 ? "上午" : "下午") + getFormatTime(calendar, "h:mm");
        }
        // A null or empty week, as DatePickerWithPart gives for today in mode 1, leaves only the
        // time.
        return week == null || week.isEmpty() ? time : week + " " + time;
    }
}
