package com.fensazo.wsjtds.add.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Time string helpers.
 */
public class TimeUtils {

    /**
     * day is "yyyy-MM-dd HH:mm:ss"; returns it moved on by minute minutes in the same pattern, or
     * day unchanged when it does not parse.
     */
    public static String addDateMinute(String day, int minute) {
        // The pattern is fixed and the Locale is set, so parsing and output do not depend on the
        // device's locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(day));
            // Calendar.add carries over into hours, days and months, and a negative minute moves
            // the time backwards.
            calendar.add(Calendar.MINUTE, minute);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return day;
        }
    }
}
