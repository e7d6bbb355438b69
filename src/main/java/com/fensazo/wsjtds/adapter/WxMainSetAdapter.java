package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.MsgWxMainBean;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.List;

/**
 * Rows of the WeChat home page entries on their set screen: icon, name, text, time, unread count
 * and a delete button. The row id is the entry's id.
 */
public class WxMainSetAdapter extends WxSetListAdapter<MsgWxMainBean> {

    public WxMainSetAdapter(Context context, List<MsgWxMainBean> aloneItems) {
        super(context, aloneItems);
    }

    @Override
    protected Long getId(MsgWxMainBean bean) {
        return bean.get_id();
    }

    /**
     * Only a positive unread count adds the prefix: 3 gives "[3条未读] " before the text. Zero or
     * less shows the text alone.
     */
    @Override
    protected void bindRow(View view, MsgWxMainBean bean) {
        UserDataUtils.setImgUrl(context, view.findViewById(R.id.iv_item_icon), bean.getMsg_icon());
        ((TextView) view.findViewById(R.id.tv_item_title)).setText(bean.getMsg_name());
        ((TextView) view.findViewById(R.id.tv_item_text)).setText(bean.getMsg_num() > 0
                ? "[" + bean.getMsg_num() + "条未读] " + bean.getMsg_text() : bean.getMsg_text());
        ((TextView) view.findViewById(R.id.tv_item_time)).setText(bean.getMsg_sendtime());
    }
}
