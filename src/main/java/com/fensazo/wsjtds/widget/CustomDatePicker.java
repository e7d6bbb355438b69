/*
 * Builds a dialog with a date picker, a 24-hour time picker and a 0–59 seconds wheel, and limits
 * the date to the parsed start and end. On OK it hands the chosen moment to the ResultHandler both
 * as text and as a Calendar. show fills the wheels from a time text before opening; showSecondTime
 * and setIsLoop change only the seconds wheel. parse and the OK handler both read the static
 * format fields, so a value set there holds for every picker until it is reset to empty.
 */
package com.fensazo.wsjtds.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.fensazo.wsjtds.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date and time between a start and an end, seconds only after showSecondTime(true).
 * Times are read and written as "yyyy-MM-dd HH:mm[:ss]", or in mCurrent_Format (read) and
 * mCurrent_Change_Format (the time handed back) while a screen sets them.
 */
public class CustomDatePicker {
    /**
     * Static, so shared by all pickers; while it is empty, parse skips it.
     */
    public static String mCurrent_Format = "";
    /**
     * When not empty it replaces the built-in output pattern, whether or not the seconds wheel is
     * shown.
     */
    public static String mCurrent_Change_Format = "";
    private final Dialog dialog;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final NumberPicker secondPicker;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom_date_picker);
        datePicker = dialog.findViewById(R.id.dp_picker_date);
        timePicker = dialog.findViewById(R.id.tp_picker_time);
        timePicker.setIs24HourView(true);
        secondPicker = dialog.findViewById(R.id.np_picker_second);
        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(59);
        Calendar start = parse(startDate);
        Calendar end = parse(endDate);
        // A start or end that no pattern can read leaves that side of the date without a bound.
        if (start != null) {
            datePicker.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            datePicker.setMaxDate(end.getTimeInMillis());
        }
        dialog.findViewById(R.id.tv_picker_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_picker_ok).setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // Seconds count only while the wheel is shown; when it is hidden they are 0 and the
            // text leaves them out.
            boolean seconds = secondPicker.getVisibility() == View.VISIBLE;
            // DatePicker months are 0-based like Calendar's, so they pass straight through.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getCurrentHour(), timePicker.getCurrentMinute(), seconds ? secondPicker.getValue() : 0);
            // Milliseconds are cleared so the Calendar holds exactly the shown time and nothing
            // left over from getInstance.
            calendar.set(Calendar.MILLISECOND, 0);
            String format = !TextUtils.isEmpty(mCurrent_Change_Format) ? mCurrent_Change_Format
                    : seconds ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
            dialog.dismiss();
            handler.handle(new SimpleDateFormat(format, Locale.CHINA).format(calendar.getTime()), calendar);
        });
    }

    /**
     * Opens the picker at time, or at now when time cannot be read.
     */
    public void show(String time) {
        Calendar calendar = parse(time);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        // The seconds value is set even while the wheel is hidden, so it is ready if
        // showSecondTime(true) comes later.
        secondPicker.setValue(calendar.get(Calendar.SECOND));
        dialog.show();
    }

    public void showSecondTime(boolean show) {
        secondPicker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setIsLoop(boolean isLoop) {
        secondPicker.setWrapSelectorWheel(isLoop);
    }

    private static Calendar parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        // The custom pattern comes first, then the longest to the shortest, because
        // SimpleDateFormat.parse(String) accepts a text whose start matches; trying "yyyy-MM-dd"
        // first would read a full time and drop the hours. A text with minutes but no seconds
        // fails the first fixed pattern at the missing ":ss" and is read by the second.
        for (String format : new String[]{mCurrent_Format, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            if (TextUtils.isEmpty(format)) {
                continue;
            }
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new SimpleDateFormat(format, Locale.CHINA).parse(time));
                return calendar;
            } catch (ParseException e) {
                // try the next format
            }
        }
        // Null for empty input or when no pattern reads the text; callers then fall back to now or
        // to no bound.
        return null;
    }

    public interface ResultHandler {
        void handle(String time, Calendar calendar);
    }
}
