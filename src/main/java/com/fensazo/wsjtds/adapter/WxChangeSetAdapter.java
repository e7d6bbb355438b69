package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.WxChangeBean;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.List;

/**
 * Rows of the 零钱明细 records on their set screen: icon, title, time, signed amount and balance,
 * and a delete button. The row id is the record's id.
 */
public class WxChangeSetAdapter extends WxSetListAdapter<WxChangeBean> {

    public WxChangeSetAdapter(Context context, List<WxChangeBean> aloneItems) {
        super(context, aloneItems);
    }

    @Override
    protected Long getId(WxChangeBean bean) {
        return bean.get_id();
    }

    /**
     * The text line is sign, charge, two spaces, then 余额 and balance. An income of 12.00 leaving
     * 88.00 shows "+12.00  余额88.00", unformatted.
     */
    @Override
    protected void bindRow(View view, WxChangeBean bean) {
        UserDataUtils.setImgUrl(context, view.findViewById(R.id.iv_item_icon), bean.getIcon());
        ((TextView) view.findViewById(R.id.tv_item_title)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.tv_item_text)).setText((bean.getIsget() ? "+" : "-") + bean.getCharge()
                + "  余额" + bean.getBalance());
        ((TextView) view.findViewById(R.id.tv_item_time)).setText(bean.getTime());
    }
}
