/*
 * Shows three number pickers: hours from 0 to 23, and minutes and seconds from 0 to 59. OK closes
 * the dialog and passes the values zero-padded, so 7, 5 and 30 become "07:05:30". Cancel closes
 * the dialog without calling the listener. The listener must not be null.
 */
package com.fensazo.wsjtds.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.NumberPicker;

import com.fensazo.wsjtds.R;

import java.util.Locale;

/**
 * Picks a duration of hours, minutes and seconds; "确定" hands it on as "HH:mm:ss".
 */
public class TimeHMSPickDialog extends Dialog {

    public TimeHMSPickDialog(Context context, OnOkClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_time_hms_layout);
        // Each call sets the range starting from 0, so every value fits two digits for the %02d
        // format below.
        NumberPicker hour = picker(R.id.np_hms_hour, 23);
        NumberPicker minute = picker(R.id.np_hms_minute, 59);
        NumberPicker second = picker(R.id.np_hms_second, 59);
        findViewById(R.id.tv_hms_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_hms_ok).setOnClickListener(v -> {
            dismiss();
            // Locale.CHINA only fixes which digits the format uses; the text always has the form
            // HH:mm:ss.
            listener.OnClick(String.format(Locale.CHINA, "%02d:%02d:%02d", hour.getValue(), minute.getValue(), second.getValue()));
        });
    }

    /**
     * The id must name a NumberPicker in dialog_time_hms_layout.
     */
    private NumberPicker picker(int id, int max) {
        NumberPicker picker = findViewById(id);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        return picker;
    }

    public interface OnOkClickListener {
        void OnClick(String time);
    }
}
