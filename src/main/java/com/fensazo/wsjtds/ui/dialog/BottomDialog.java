/*
 * Shows any layout as a full-width sheet at the bottom of the screen. Each id in clickIds gets
 * this dialog as its click handler. A tap closes the sheet and then, if a listener is set, passes
 * it the tapped view, so one listener can tell the items apart.
 */
package com.fensazo.wsjtds.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * A sheet at the bottom of the screen showing a layout; a tap on one of the given views closes it
 * and is reported to the listener.
 */
public class BottomDialog extends Dialog implements View.OnClickListener {
    private OnBottomItemClickListener listener;

    public BottomDialog(Context context, int layoutResID, int[] clickIds) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        // Gravity and size are set after setContentView so the window fills the screen's width and
        // wraps its height.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // clickIds must not be null, and every id in it must exist in the layout; otherwise the
        // constructor throws.
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnBottomItemClickListener(OnBottomItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The id must name a TextView, or a subclass of it, in this layout.
     */
    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onClick(View view) {
        // The sheet closes even when no listener is set.
        dismiss();
        if (listener != null) {
            listener.OnBottomItemClick(this, view);
        }
    }

    public interface OnBottomItemClickListener {
        void OnBottomItemClick(BottomDialog dialog, View view);
    }
}
