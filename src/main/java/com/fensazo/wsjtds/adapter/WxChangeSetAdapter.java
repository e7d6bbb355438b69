package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.WxChangeBean;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.List;

/**
 * Rows of the 零钱明细 records on their set screen: icon, title, time, signed amount and balance,
 * and a delete button. The row id is the record's id.
 */
public class WxChangeSetAdapter extends BaseAdapter {
    private Context context;
    private List<WxChangeBean> aloneItems;
    private LayoutInflater inflater;
    private ItemDeleteListener listener;

    public interface ItemDeleteListener {
        void DeleteOnClick(int position, Long id);
    }

    public WxChangeSetAdapter(Context context, List<WxChangeBean> aloneItems) {
        this.context = context;
        this.aloneItems = aloneItems;
        inflater = LayoutInflater.from(context);
    }

    public void setAloneItems(List<WxChangeBean> aloneItems) {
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
        return aloneItems.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_wx_set_list_layout, parent, false);
        WxChangeBean bean = aloneItems.get(position);
        UserDataUtils.setImgUrl(context, (ImageView) view.findViewById(R.id.iv_item_icon), bean.getIcon());
        ((TextView) view.findViewById(R.id.tv_item_title)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.tv_item_text)).setText((bean.getIsget() ? "+" : "-") + bean.getCharge()
                + "  余额" + bean.getBalance());
        ((TextView) view.findViewById(R.id.tv_item_time)).setText(bean.getTime());
        view.findViewById(R.id.tv_item_delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.DeleteOnClick(position, bean.get_id());
            }
            notifyDataSetChanged();
        });
        return view;
    }
}
