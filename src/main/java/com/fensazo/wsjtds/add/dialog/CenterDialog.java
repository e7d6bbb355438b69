package com.fensazo.wsjtds.add.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Dialog in the middle of the screen showing one layout; clicks on the given view ids go to the
 * listener, and the flag says whether a touch outside closes it.
 */
public class CenterDialog extends Dialog implements View.OnClickListener {
    private OnCenterItemClickListener listener;

    public CenterDialog(Context context, int layoutResID, int[] clickIds, boolean cancelOutside) {
        super(context);
        // This must come before setContentView, because a window feature cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        setCanceledOnTouchOutside(cancelOutside);
        if (clickIds != null) {
            for (int id : clickIds) {
                // Every id must exist in the layout, otherwise findViewById gives null and this
                // call throws.
                findViewById(id).setOnClickListener(this);
            }
        }
    }

    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Clicks made before a listener is set are ignored.
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }
}
