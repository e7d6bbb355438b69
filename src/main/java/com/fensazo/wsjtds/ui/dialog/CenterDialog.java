package com.fensazo.wsjtds.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A dialog in the middle of the screen showing a layout; a tap on one of the given views closes it
 * and is reported to the listener.
 */
public class CenterDialog extends Dialog implements View.OnClickListener {
    private OnCenterItemClickListener listener;

    public CenterDialog(Context context, int layoutResID, int[] clickIds) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        // clickIds may be null for a dialog that only shows content or a list. Each given id must
        // be in the layout.
        if (clickIds != null) {
            for (int id : clickIds) {
                findViewById(id).setOnClickListener(this);
            }
        }
    }

    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Fills the list view listId with adapter; a row tap goes to itemClick.
     */
    public void initListView(int listId, ListAdapter adapter, OnListItemClickListener itemClick) {
        // listId must name a ListView in the layout, and itemClick must not be null. Unlike the
        // constructor's clicks, a row tap does not close the dialog.
        ListView listView = findViewById(listId);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> itemClick.onItemClick(position, id));
    }

    @Override
    public void onClick(View view) {
        // Every registered click closes the dialog, with or without a listener.
        dismiss();
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }

    public interface OnListItemClickListener {
        void onItemClick(int position, long id);
    }
}
