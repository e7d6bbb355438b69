package com.fensazo.wsjtds.widget;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date-time picker that also hands back the day part WeChat shows for the picked day. For the
 * chat list (mode -1) the part is "今天", "昨天", "星期X" within a week, else "yyyy/M/d"; for a
 * chat's time line (mode 1) today has no part ("") and older days read "yyyy年M月d日".
 */
public class DatePickerWithPart {
    /**
     * Indexed by DAY_OF_WEEK - 1, since Calendar counts Sunday as 1.
     */
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private final CustomDatePicker picker;

    public interface ResultHandler {
        void handle(String time, Calendar calendar, String state);
    }

    /**
     * Any mode other than -1 gets the mode-1 labels.
     */
    public DatePickerWithPart(Context context, ResultHandler handler, String startTime, String endTime, int mode) {
        picker = new CustomDatePicker(context, (time, calendar) ->
                handler.handle(time, calendar, getPart(calendar, mode)), startTime, endTime);
    }

    public void setIsLoop(boolean isLoop) {
        picker.setIsLoop(isLoop);
    }

    public void show(String time) {
        picker.show(time);
    }

    private static String getPart(Calendar calendar, int mode) {
        // Works on a clone so the caller's calendar keeps its time of day.
        Calendar day = (Calendar) calendar.clone();
        Calendar today = Calendar.getInstance();
        for (Calendar c : new Calendar[]{day, today}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Rounding copes with days of 23 or 25 hours at clock changes: 23 hours gives 0.958, which
        // rounds to 1 day.
        long days = Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / 86400000d);
        if (days == 0) {
            return mode == -1 ? "今天" : "";
        } else if (days == 1) {
            return "昨天";
        } else if (days > 1 && days < 7) {
            return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        }
        return new SimpleDateFormat(mode == -1 ? "yyyy/M/d" : "yyyy年M月d日", Locale.CHINA).format(calendar.getTime());
    }
}
