/*
 * Builds a full-width dialog pinned to the bottom from dialog_bottom_sheet, and fills its item
 * list with text rows, each tied to a listener. Its state lives in the fields set by builder():
 * the dialog, the item container, and a running count that gives each row its position. builder()
 * must run before any other method, because the setters, addSheetItem and show all use those
 * fields.
 */
package com.fensazo.wsjtds.photos.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.wsjtds.R;

/**
 * Action sheet at the bottom of the screen: a list of choices and "取消". Build it with
 * builder(), add the choices, then show().
 */
public class BottomDialog {
    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mSheetItems;
    /**
     * Counts the rows added so far; the next row gets this count plus one.
     */
    private int mItemCount = 0;

    public BottomDialog(Context context) {
        mContext = context;
    }

    public BottomDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_sheet, null);
        mSheetItems = view.findViewById(R.id.ll_sheet_items);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        // The cancel row only closes the dialog, and no listener is told.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> mDialog.dismiss());
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public BottomDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public BottomDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Adds a choice; which is its place in the list, from 1. Choosing it closes the sheet. */
    public BottomDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        // which is read before the lambda, so each row keeps its own number: the first row added
        // gets 1, the second gets 2.
        int which = ++mItemCount;
        TextView item = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_bottom_sheet, mSheetItems, false);
        item.setText(text);
        item.setTextColor(Color.parseColor(color.getName()));
        item.setOnClickListener(v -> {
            listener.onClick(which);
            // The listener runs first, and then the sheet closes.
            mDialog.dismiss();
        });
        mSheetItems.addView(item);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public enum SheetItemColor {
        /**
         * getName() returns this hex string, which addSheetItem passes to Color.parseColor.
         */
        Black("#333333");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
