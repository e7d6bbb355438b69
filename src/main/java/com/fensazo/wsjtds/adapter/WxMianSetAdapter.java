package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.MsgWxMainBean;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.List;

/**
 * Rows of the WeChat home page entries on their set screen: icon, name, text, time, unread count
 * and a delete button. The row id is the entry's id.
 */
public class WxMianSetAdapter extends BaseAdapter {
    private Context context;
    private List<MsgWxMainBean> aloneItems;
    private LayoutInflater inflater;
    private ItemDeleteListener listener;

    public interface ItemDeleteListener {
        void DeleteOnClick(int position, Long id);
    }

    public WxMianSetAdapter(Context context, List<MsgWxMainBean> aloneItems) {
        this.context = context;
        this.aloneItems = aloneItems;
        inflater = LayoutInflater.from(context);
    }

    public void setAloneItems(List<MsgWxMainBean> aloneItems) {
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
        MsgWxMainBean bean = aloneItems.get(position);
        UserDataUtils.setImgUrl(context, (ImageView) view.findViewById(R.id.iv_item_icon), bean.getMsg_icon());
        ((TextView) view.findViewById(R.id.tv_item_title)).setText(bean.getMsg_name());
        ((TextView) view.findViewById(R.id.tv_item_text)).setText(bean.getMsg_num() > 0
                ? "[" + bean.getMsg_num() + "条未读] " + bean.getMsg_text() : bean.getMsg_text());
        ((TextView) view.findViewById(R.id.tv_item_time)).setText(bean.getMsg_sendtime());
        view.findViewById(R.id.tv_item_delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.DeleteOnClick(position, bean.get_id());
            }
            notifyDataSetChanged();
        });
        return view;
    }
}
