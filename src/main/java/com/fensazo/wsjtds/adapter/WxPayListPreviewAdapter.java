/*
 * Shows one item_wx_paylist_month_layout per WxPaylistAdapterBean and fills it through the static
 * bindMonth. Other screens can call bindMonth on their own month views with showBalance set.
 * bindMonth writes the month title and the spending and income totals, then rebuilds the month's
 * record list from scratch, with one item_wx_paylist_info_layout per WxChangeBean.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.WxChangeBean;
import com.fensazo.wsjtds.bean.WxPaylistAdapterBean;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.List;

/**
 * Months of the WeChat bill preview: each row is a month with its spending and income totals and
 * its records (icon, title, time, signed amount).
 */
public class WxPayListPreviewAdapter extends BaseAdapter {
    private List<WxPaylistAdapterBean> datas;
    private Context context;

    public WxPayListPreviewAdapter(List<WxPaylistAdapterBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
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
        // Months carry no id field here, so the row position is returned.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_wx_paylist_month_layout, parent, false);
        WxPaylistAdapterBean bean = datas.get(position);
        bindMonth(view, bean.get_time(), bean.get_add(), bean.get_rdu(), bean.get_datainfos(), false);
        return view;
    }

    /**
     * Fills a month view (item_wx_paylist_month_layout); showBalance adds each record's balance,
     * as the 零钱明细 page shows it.
     */
    public static void bindMonth(View view, String time, float add, float rdu, List<WxChangeBean> records, boolean showBalance) {
        Context context = view.getContext();
        ((TextView) view.findViewById(R.id.tv_month)).setText(time);
        ((TextView) view.findViewById(R.id.tv_month_total)).setText("支出 ¥" + MoneyUtil.fmtMicrometer(String.valueOf(rdu))
                + "    收入 ¥" + MoneyUtil.fmtMicrometer(String.valueOf(add)));
        LinearLayout list = view.findViewById(R.id.ll_month_records);
        // Cleared first, because a recycled month view still holds the previous month's record
        // rows.
        list.removeAllViews();
        for (WxChangeBean record : records) {
            // Inflated against list with attach set to false, so the item gets LinearLayout layout
            // params; it is then added by hand further down.
            View item = LayoutInflater.from(context).inflate(R.layout.item_wx_paylist_info_layout, list, false);
            UserDataUtils.setImgUrl(context, item.findViewById(R.id.iv_record_icon), record.getIcon());
            ((TextView) item.findViewById(R.id.tv_record_title)).setText(record.getTitle());
            ((TextView) item.findViewById(R.id.tv_record_time)).setText(record.getTime());
            TextView charge = item.findViewById(R.id.tv_record_charge);
            charge.setText((record.getIsget() ? "+" : "-") + MoneyUtil.fmtMicrometer(record.getCharge()));
            // isget true gives '+' and the colour 0xFFFA9D3B; false gives '-' in opaque black.
            charge.setTextColor(record.getIsget() ? 0xFFFA9D3B : 0xFF000000);
            TextView balance = item.findViewById(R.id.tv_record_balance);
            balance.setText("余额 " + MoneyUtil.fmtMicrometer(record.getBalance()));
            // The balance line is filled for every record but shown only when showBalance is true;
            // GONE also removes the space it would take.
            balance.setVisibility(showBalance ? View.VISIBLE : View.GONE);
            list.addView(item);
        }
    }
}
