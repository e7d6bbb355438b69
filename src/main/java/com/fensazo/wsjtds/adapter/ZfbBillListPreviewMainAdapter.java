/*
 * Each group row shows a period label, two yuan totals and its entries. The first row also
 * switches its header image and the inner list's offset depending on whether the group is from the
 * current year. Two view types keep the two row layouts apart during recycling. getConvertView
 * builds a fresh, non-recycled row with the stored ListView as parent.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ZfbBillListAdapterBean;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.widget.MaxListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Outer list with one row per group. Each row hosts a MaxListView that gets its own
 * ZfbBillListPreviewInfoAdapter for get_datainfos. Row 0 uses a separate layout carrying the
 * header.
 */
public class ZfbBillListPreviewMainAdapter extends BaseAdapter {
    private List<ZfbBillListAdapterBean> datas;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Used only as the parent for rows built by getConvertView.
     */
    private ListView listview;
    /**
     * Row 0 is TYPE_FIRST_ITEM and all other rows are TYPE_NORMAL_ITEM. TYPE_COUNT must equal the
     * number of types, so the ListView keeps a separate recycle pool for each layout.
     */
    private static final int TYPE_FIRST_ITEM = 0;
    private static final int TYPE_NORMAL_ITEM = 1;
    private static final int TYPE_COUNT = 2;

    public ZfbBillListPreviewMainAdapter(Context context, List<ZfbBillListAdapterBean> datas, ListView listview) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        this.listview = listview;
        // A null list becomes empty, so getCount returns 0 rather than throwing.
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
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
        return position;
    }

    /**
     * Passing null forces a fresh inflation, so the returned row shares no view with rows on
     * screen.
     */
    public View getConvertView(int position) {
        return getView(position, null, listview);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final ZfbBillListAdapterBean bean = datas.get(position);
        int viewType = getItemViewType(position);

        if (convertView == null) {
            if (viewType == TYPE_FIRST_ITEM) {
                convertView = inflater.inflate(R.layout.item_zfbbilllist_main_layout, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.item_zfbbilllist_main_layout2, parent, false);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //今年的账单只显示月份
        if (bean.get_time().contains(new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date(System.currentTimeMillis())))) {
            holder.tvAlltime.setText(bean.get_time().substring(5).replace("月", ""));
        } else {
            holder.tvAlltime.setText(bean.get_time().replace("月", ""));
        }
        //设置year
        String current_year = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
        if (viewType == TYPE_FIRST_ITEM) {
            // The inner list's top margin is changed in place and then reapplied with
            // setLayoutParams, so the new margin takes effect. It is dp_116 under the current-year
            // header and dp_143 under the other header.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.lvMaxlist.getLayoutParams();
            //如果是今年的账单
            if (bean.get_time().contains(current_year)) {
                //设置论表的topmarigin
                layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_116);
                //设置筛选和 支付能力的现实隐藏
                holder.iv_shouzhifx.setVisibility(View.VISIBLE);
                // INVISIBLE hides the filter text but keeps its space in the header, unlike the
                // GONE used for the icon in the other branch.
                holder.tv_shaxuan.setVisibility(View.INVISIBLE);
                holder.clAllzfbtopview.setBackgroundResource(R.mipmap.zfb_zhangdan4);
            } else {
                layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_143);
                holder.iv_shouzhifx.setVisibility(View.GONE);
                holder.tv_shaxuan.setVisibility(View.VISIBLE);
                holder.clAllzfbtopview.setBackgroundResource(R.mipmap.zfb_zhangdan3);
            }
            holder.lvMaxlist.setLayoutParams(layoutParams);
        }
        // Both totals are turned into strings before formatting. The first text view shows rdu and
        // the second shows add.
        String strAdd = MoneyUtil.fmtMicrometer(String.valueOf(bean.get_add()));
        String strRdu = MoneyUtil.fmtMicrometer(String.valueOf(bean.get_rdu()));
        holder.tvAllinfo.setText("¥ " + strRdu);
        holder.tvAllinfo2.setText("¥ " + strAdd);
        // A new inner adapter is built on every bind from this bean's get_datainfos, so a recycled
        // row never shows the previous group's entries. A null list there gives an empty inner
        // list.
        holder.lvMaxlist.setAdapter(new ZfbBillListPreviewInfoAdapter(context, bean.get_datainfos()));
        return convertView;
    }


    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_FIRST_ITEM;
        } else {
            return TYPE_NORMAL_ITEM;
        }
    }

    static class ViewHolder {
        @BindView(R.id.tv_alltime)
        TextView tvAlltime;
        @BindView(R.id.tv_allinfo)
        TextView tvAllinfo;
        @BindView(R.id.tv_allinfo2)
        TextView tvAllinfo2;
        @BindView(R.id.cl_allzfbtopview)
        LinearLayout clAllzfbtopview;
        @BindView(R.id.lv_maxlist)
        MaxListView lvMaxlist;
        @BindView(R.id.iv_shouzhifx)
        ImageView iv_shouzhifx;
        @BindView(R.id.tv_shaxuan)
        TextView tv_shaxuan;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
