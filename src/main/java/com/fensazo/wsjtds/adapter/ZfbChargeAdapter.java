/*
 * Lists balance-change entries; each row shows an icon, time, title, a signed amount and the
 * balance after it. The amount keeps its first character as the sign and formats the rest, and its
 * color depends on whether the price contains "+". The list is held by reference, so insert and
 * setAloneItems change what getCount and getView read.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.zfbChargeBean;
import com.fensazo.wsjtds.util.ImageLoader;
import com.fensazo.wsjtds.util.MoneyUtil;

import java.util.List;

public class ZfbChargeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<zfbChargeBean> aloneItems;
    private Context context;
    private String totalPrice;

    /**
     * Replaces the list without notifying the ListView; call notifyDataSetChanged afterwards to
     * redraw.
     */
    public void setAloneItems(List<zfbChargeBean> aloneItems) {
        this.aloneItems = aloneItems;
    }

    /**
     * The list is used as given and must not be null, since getCount reads its size.
     */
    public ZfbChargeAdapter(Context context, List<zfbChargeBean> list,String totalPrice) {
        this.context = context;
        this.aloneItems = list;
        this.totalPrice = totalPrice;
        inflater = LayoutInflater.from(context);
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
        return position;
    }

    /**
     * Caches the five row views found by id, so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView time;
        TextView title;
        TextView price;
        TextView totalprice;
        ImageView ivInfoIcon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final zfbChargeBean bean = aloneItems.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_zfb_charge, null);
            viewHolder.time = convertView.findViewById(R.id.tv_time);
            viewHolder.title = convertView.findViewById(R.id.tv_title);
            viewHolder.price = convertView.findViewById(R.id.tv_price);
            viewHolder.totalprice = convertView.findViewById(R.id.tv_total_price);
            viewHolder.ivInfoIcon = convertView.findViewById(R.id.iv_info_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The font asset is loaded on every bind and applied only to the amount text.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "WeChatNum.ttf");
        //2、设置字体  tv是文本控件
        viewHolder.price.setTypeface(typeface);
        if (aloneItems.size() > position) {

            ImageLoader.getInstance().loadCircleImage(context,viewHolder.ivInfoIcon, aloneItems.get(position).getIcon());
            viewHolder.time.setText(String.valueOf(aloneItems.get(position).getTime()));
            viewHolder.title.setText(String.valueOf(aloneItems.get(position).getTitle()));
            // The first character is treated as the sign: for "+1234.5" the text becomes "+"
            // followed by fmtMicrometer of "1234.5". A one-character price is shown as it is, and
            // an empty price would make substring(0,1) throw.
            if(String.valueOf(aloneItems.get(position).getPrice()).length()>1){
                viewHolder.price.setText(String.valueOf(aloneItems.get(position).getPrice()).substring(0,1) + MoneyUtil.fmtMicrometer(String.valueOf(aloneItems.get(position).getPrice()).substring(1)));
            }else{
                viewHolder.price.setText(String.valueOf(aloneItems.get(position).getPrice()).substring(0,1));
            }

            // Any "+" in the price picks the add-money color; all other prices use text_set.
            if(aloneItems.get(position).getPrice().contains("+"))
            {
                viewHolder.price.setTextColor(context.getResources().getColor(R.color.zfb_add_money_text));
            }else {
                viewHolder.price.setTextColor(context.getResources().getColor(R.color.text_set));
            }

            // The balance has no sign character, so the whole value goes through fmtMicrometer
            // after the 余额 label.
            viewHolder.totalprice.setText("余额 "+ MoneyUtil.fmtMicrometer(String.valueOf(aloneItems.get(position).getTotalPrice())));
        }
        return convertView;
    }
        /**
         * position may range from 0 to the current size inclusive, as List.add requires. The entry
         * is added to the list this adapter holds, and the view is refreshed.
         */
        public void insert(zfbChargeBean bean , int position) {

        aloneItems.add(position,bean);
        notifyDataSetChanged();
    }

}
