/*
 * Fills a classic ListView with bank card rows, each showing a bank icon, a display name with the
 * card's last four digits, and an optional tip line. Rows come from the list passed to the
 * constructor or to setAloneItems. The chat type set through setChatType is passed on to
 * UserDataUtils.getBankWidthChinaPrefix, so it changes how each bank name is shown. getView reuses
 * recycled rows through a ViewHolder stored in the view tag.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.util.MyUtils;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {

    /**
     * Stays -1 until setChatType is called, and is passed as-is to the bank-name prefix lookup.
     */
    private int mChatType = -1;
    /**
     * 数据
     */
    private List<BankCardBean> aloneItems;
    /**
     * 样式填充器
     */
    private LayoutInflater inflater;

    /**
     * 上下文
     */
    private Context context;

    public BankCardAdapter(Context context, List<BankCardBean> aloneItems) {
        this.context = context;
        this.aloneItems = aloneItems;
        inflater = LayoutInflater.from(context);
    }

    public void setChatType(int mChatType) {
            this.mChatType=mChatType;
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged for the ListView to
     * redraw.
     */
    public void setAloneItems(List<BankCardBean> aloneItems) {
        this.aloneItems = aloneItems;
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

        BankCardBean alone = aloneItems.get(position);
        View view = null;
        // A new row is inflated only when there is nothing to recycle; either way the holder is
        // then read back from the tag below.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_bank_card_layout, null);
            holder.text = view.findViewById(R.id.tv_item_wxmian_text1);
            holder.text2 = view.findViewById(R.id.tv_item_wxmain_text2);
            holder.image = view.findViewById(R.id.iv_inc_qqredbag_usericon);
            view.setTag(holder);
        } else {
            view = convertView;
        }
        ViewHolder holder = (ViewHolder) view.getTag();

        // A bank name with no matching icon must not break the row, so failures are only logged
        // and the image keeps whatever it showed before.
        try {
            holder.image.setImageResource(MyUtils.getBankImgRes(alone.getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String bankWidthChinaPrefix = UserDataUtils.getBankWidthChinaPrefix(mChatType, alone.getName());

        String last4 = alone.getLast4();

        // For example, a prefix of "XX银行" and last4 "1234" gives "XX银行 (1234)".
        holder.text.setText(bankWidthChinaPrefix + " (" + last4 + ")");

        // The tip line is collapsed when the tip is null or empty, so rows without a tip take no
        // extra height.
        if (TextUtils.isEmpty(alone.getTip())) {
            holder.text2.setVisibility(View.GONE);
        } else {
            holder.text2.setVisibility(View.VISIBLE);
            holder.text2.setText(alone.getTip());
        }



        return view;
    }


    class ViewHolder {
        TextView text;

        TextView text2;

        ImageView image;
    }
}
