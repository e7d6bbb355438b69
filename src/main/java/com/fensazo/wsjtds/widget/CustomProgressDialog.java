package com.fensazo.wsjtds.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A waiting dialog with a message; it shows itself when built and cannot be cancelled.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
        // Back does not close it, so the caller must dismiss it when the work ends.
        setCancelable(false);
        // Shown as soon as it is built, so construct it only when it should appear.
        show();
    }

    public boolean isDialogShow() {
        return isShowing();
    }
}
