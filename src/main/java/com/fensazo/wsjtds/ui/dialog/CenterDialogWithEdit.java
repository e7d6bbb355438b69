package com.fensazo.wsjtds.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.wsjtds.R;

/**
 * Dialog in the middle of the screen with one text field: a click on any of the given view ids
 * closes it and hands the listener the field's text.
 */
public class CenterDialogWithEdit extends Dialog implements View.OnClickListener {
    private EditText editText;
    private OnCenterItemClickListener listener;

    /**
     * editTextId must name an EditText in the layout; clickIds must not be null.
     */
    public CenterDialogWithEdit(Context context, int layoutResID, int editTextId, int[] clickIds) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        editText = findViewById(editTextId);
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setEditText(String text) {
        editText.setText(text);
        // Puts the cursor after the new text, so typing carries on at the end.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Shown in the layout's dialog_tv_title.
     */
    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.dialog_tv_title);
        // Layouts without dialog_tv_title are allowed; the title is then dropped.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (listener != null) {
            // Read after dismiss. The text comes as typed, possibly empty, and the listener must
            // check it.
            listener.OnCenterItemClick(this, view, editText.getText().toString());
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialogWithEdit dialog, View view, String text);
    }
}
