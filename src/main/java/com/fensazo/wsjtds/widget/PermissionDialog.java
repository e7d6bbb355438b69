package com.fensazo.wsjtds.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Explains why a permission is asked for while the system asks; getDialog gives that dialog back
 * so the caller can close it.
 */
public class PermissionDialog {
    /**
     * Holds only the last dialog shown; a newer showDialog replaces the reference.
     */
    private static AlertDialog dialog;

    public static void showDialog(Context context, String title, String msg) {
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).create();
        dialog.show();
    }

    public static AlertDialog getDialog(Context context) {
        if (dialog == null) {
            // A dialog that was never shown, so a caller can dismiss it without a null check.
            dialog = new AlertDialog.Builder(context).create();
        }
        return dialog;
    }
}
