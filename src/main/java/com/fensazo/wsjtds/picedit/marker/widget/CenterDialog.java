/*
 * Shows a chosen layout in a title-less dialog and forwards taps on the listed views to one
 * listener. The listener receives the dialog and the tapped view, and decides what to do,
 * including whether to close the dialog.
 */
package com.fensazo.wsjtds.picedit.marker.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Dialog in the middle of the screen made from a layout; taps on the views with the given ids go
 * to the listener.
 */
public class CenterDialog extends Dialog implements View.OnClickListener {
    private OnCenterItemClickListener mListener;

    public CenterDialog(Context context, int layoutResID, int[] listenedItems, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        setCancelable(cancelable);
        // Each id must exist in the layout; if one does not, findViewById returns null and this
        // call throws.
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        mListener = listener;
    }

    public void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    @Override
    public void onClick(View view) {
        // Taps that come before a listener is set are ignored.
        if (mListener != null) {
            mListener.OnCenterItemClick(this, view);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }
}
