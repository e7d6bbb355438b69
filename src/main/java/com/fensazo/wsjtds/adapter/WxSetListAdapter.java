/*
 * Base for the set-screen lists. It owns the item list, row inflation and the delete button, while
 * each subclass supplies getId and bindRow for its bean type. A delete tap goes to the
 * ItemDeleteListener with the row position and the bean's id, and the adapter then refreshes.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fensazo.wsjtds.R;

import java.util.List;

/**
 * Rows of a WeChat set screen's list (item_wx_set_list_layout): icon, title, text and time, which
 * a subclass fills, and a delete button. The row id is the item's id.
 */
public abstract class WxSetListAdapter<T> extends BaseAdapter {
    protected Context context;
    private List<T> aloneItems;
    private LayoutInflater inflater;
    private ItemDeleteListener listener;

    public interface ItemDeleteListener {
        void DeleteOnClick(int position, Long id);
    }

    protected WxSetListAdapter(Context context, List<T> aloneItems) {
        this.context = context;
        this.aloneItems = aloneItems;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Also backs getItemId, so a null return fails when it is unboxed to long.
     */
    protected abstract Long getId(T bean);

    /** Fills iv_item_icon, tv_item_title, tv_item_text and tv_item_time from the bean. */
    protected abstract void bindRow(View view, T bean);

    public void setAloneItems(List<T> aloneItems) {
        this.aloneItems = aloneItems;
    }

    public void setItemDeleteListener(ItemDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return aloneItems.size();
    }

    @Override
    public Object getItem(int position) {
        return aloneItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getId(aloneItems.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_wx_set_list_layout, parent, false);
        T bean = aloneItems.get(position);
        bindRow(view, bean);
        // Set again on every bind, so a recycled view reports the bean it shows now, not the one
        // it first showed.
        view.findViewById(R.id.tv_item_delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.DeleteOnClick(position, getId(bean));
            }
            // Runs even when no listener is set. If the listener removes the bean from the list
            // this adapter holds, the row disappears on this refresh.
            notifyDataSetChanged();
        });
        return view;
    }
}
