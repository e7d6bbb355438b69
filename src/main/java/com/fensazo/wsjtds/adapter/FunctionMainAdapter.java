/*
 * Feeds a grid with FunctionBean entries, each drawn as item_function_layout with its icon and
 * name. getItemId returns the bean's own id, so a click handler can tell functions apart without
 * looking up the list. getView hands its work to bindView, which subclasses reuse to draw cells
 * that have no bean behind them.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.model.FunctionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of functions, icon over name; an item's id is its function id.
 */
public class FunctionMainAdapter extends BaseAdapter {
    protected final Context context;
    /**
     * Starts empty, so getCount is 0 before setDatas is called. setDatas swaps the reference
     * without calling notifyDataSetChanged.
     */
    protected List<FunctionModel.FunctionBean> datas = new ArrayList<>();

    public FunctionMainAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<FunctionModel.FunctionBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return datas.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FunctionModel.FunctionBean bean = datas.get(position);
        return bindView(convertView, parent, bean.getIcon(), bean.getName());
    }

    /**
     * A convertView offered by the widget is reused, and a view is inflated only when none is
     * offered. Both fields are then always set, because a recycled view still shows the previous
     * item's icon and name.
     */
    protected View bindView(View convertView, ViewGroup parent, int icon, String name) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_function_layout, parent, false);
        ((ImageView) view.findViewById(R.id.iv_fun_icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.tv_fun_name)).setText(name);
        return view;
    }
}
