package com.fensazo.wsjtds.add.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Progress dialog with a horizontal 0-100 bar and a message. It shows as soon as it is built and
 * cannot be cancelled by the user; the caller dismisses it when the work ends.
 */
public class HorizontalProgressDialog {
    private final ProgressDialog mDialog;

    public HorizontalProgressDialog(Activity activity, String msg) {
        mDialog = new ProgressDialog(activity);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setMessage(msg);
        // Matches the 0-100 percent values passed to setProgress.
        mDialog.setMax(100);
        mDialog.setCancelable(false);
        // Not shown on a finishing activity, whose window may be going away. isDialogShow then
        // stays false.
        if (!activity.isFinishing()) {
            mDialog.show();
        }
    }

    public void setProgress(int percent) {
        mDialog.setProgress(percent);
    }

    public boolean isDialogShow() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
