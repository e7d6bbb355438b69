/*
 * Adds one extra cell after the beans. getCount, getItem, getItemId and getView are all overridden
 * so that position datas.size() becomes the edit cell, drawn through the base bindView.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fensazo.wsjtds.R;

/**
 * Grid of the often-used functions with an "编辑" cell at the end, whose id is -1.
 */
public class FunctionMainOftenUseAdapter extends FunctionMainAdapter {

    public FunctionMainOftenUseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // With an empty list the count is 1, and position 0 is the edit cell, whose item is null
        // and whose id is -1.
        return datas.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position < datas.size() ? datas.get(position).getId() : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < datas.size()) {
            return super.getView(position, convertView, parent);
        }
        return bindView(convertView, parent, R.mipmap.ic_fun_edit, "编辑");
    }
}
