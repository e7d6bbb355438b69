package com.fensazo.wsjtds.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.fensazo.wsjtds.R;

/**
 * Tells the user a function needs VIP: "开通VIP" and, when shown, "退出" close it and go to the
 * listener. Without the exit button a tap outside or back closes it.
 */
public class VipDialog extends Dialog implements View.OnClickListener {
    private final OnCenterItemClickListener listener;

    public VipDialog(Context context, boolean showExit, OnCenterItemClickListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vip_layout);
        // With the exit button shown, back and outside taps cannot close it, so the user must
        // choose a button.
        setCancelable(!showExit);
        findViewById(R.id.tv_vip_open).setOnClickListener(this);
        View exit = findViewById(R.id.tv_vip_exit);
        exit.setVisibility(showExit ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden; a gone view gets no taps.
        exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // listener may be null; the click then only closes the dialog.
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(VipDialog dialog, View view);
    }
}
