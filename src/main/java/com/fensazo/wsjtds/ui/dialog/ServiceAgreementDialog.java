package com.fensazo.wsjtds.ui.dialog;

import android.app.Activity;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.constant.Constants;

/**
 * Asks for the user agreement on a main screen when it has not been accepted yet; declining
 * closes that screen.
 */
public class ServiceAgreementDialog {
    /**
     * One field for all screens, so a later resume can see the dialog already showing.
     */
    private static AgreementDialog dialog;

    /**
     * Called on every resume; a dialog still open (say after reading a link) is not shown twice.
     */
    public static void showServiceAgreementDialog(Activity activity) {
        // Nothing is shown once the agreement is stored or while the screen is closing.
        if (SpUtils.getInstance().getBoolean(Constants.IS_CONFIRM_USER_AGREEMENT, false) || activity.isFinishing()
                || dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AgreementDialog(activity, new AgreementDialog.onDialogClickListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                activity.finish();
            }
        });
        dialog.show();
    }
}
