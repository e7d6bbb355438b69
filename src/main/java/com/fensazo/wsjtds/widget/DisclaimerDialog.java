/*
 * A no-title dialog that cannot be cancelled; its agree and disagree buttons report true or false
 * to the listener given by setOnDialogClickListener.
 */
package com.fensazo.wsjtds.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.fensazo.wsjtds.R;

/**
 * The disclaimer: the user agrees or declines, and the listener gets which.
 */
public class DisclaimerDialog extends Dialog {
    private OnDialogClickListener listener;

    public DisclaimerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_disclaimer_layout);
        // Back presses and outside taps cannot close it, so only the two buttons can end it.
        setCancelable(false);
        findViewById(R.id.tv_disclaimer_agree).setOnClickListener(v -> onChoice(true));
        findViewById(R.id.tv_disclaimer_disagree).setOnClickListener(v -> onChoice(false));
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    private void onChoice(boolean isOk) {
        // With a listener set, the dialog stays open and closing it is left to the listener;
        // without one, either button just dismisses it.
        if (listener != null) {
            listener.onDialogClick(isOk);
        } else {
            dismiss();
        }
    }

    public interface OnDialogClickListener {
        void onDialogClick(boolean isOk);
    }
}
