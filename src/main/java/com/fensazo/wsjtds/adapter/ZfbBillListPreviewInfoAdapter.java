/*
 * Fills the inner list of bill entries for one group. getView inflates or reuses a row, binds its
 * views through ViewHolder, and styles the row by position, deal state and bill type. The first
 * row hides its top divider and the last row gets the bottom background, so the rows read as one
 * block. Amounts are formatted by MoneyUtil.fmtMicrometer, and the row time comes from getTime,
 * which adds a today or yesterday label to bills from the current month.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ZfbBillBean;
import com.fensazo.wsjtds.model.ZfbShopUserModel;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ZfbBillListPreviewInfoAdapter extends BaseAdapter {
    private List<ZfbBillBean> datas;
    private Context context;
    private LayoutInflater inflater;

    public ZfbBillListPreviewInfoAdapter(Context context, List<ZfbBillBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            // With a null parent, the root's layout_ attributes are not applied, and the ListView
            // gives the row its default params.
            convertView = inflater.inflate(R.layout.item_zfbbilllist_listinfo_layout, null);
            holder = new ViewHolder(convertView);
            // The holder is stored in the view's tag, so a recycled convertView can skip the id
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ZfbBillBean bean = datas.get(position);
        // Both branches set visibility because rows are recycled: only the first row hides its
        // divider, and every other row shows it again.
        if (position == 0) {
            holder.viewTopline.setVisibility(View.GONE);
        } else {
            holder.viewTopline.setVisibility(View.VISIBLE);
        }
        // Only the last row gets bg_zfb_bom_3, for example position 4 of 5, since 4 + 1 == 5.
        // Every other row is reset to white.
        if (position + 1 == getCount()) {
            holder.linearLayout18.setBackground(context.getResources().getDrawable(R.drawable.bg_zfb_bom_3));
        } else {
            holder.linearLayout18.setBackgroundResource(R.color.white);
        }

        // A null entry still gets its divider and background, but it keeps whatever text the
        // recycled view held.
        if (null == bean) return convertView;
        //设置头像的路径
        UserDataUtils.setImgUrl(context, holder.ivUserhead, bean.getIcon());
        //用户的vip等级
        holder.ivUserlevericon.setVisibility(View.GONE);
        //账单时间
        holder.tvBilltime.setText(getTime(bean.getTime()));
        holder.tvBillType.setText(bean.getOther_type());
        //账单的详情
        holder.tvBilltitle.setText(bean.getDeal_title());
        //账单交易状态
        if (bean.getDeal_state() == null) {
            bean.setDeal_state("");
        }
        // Only the listed states show the label: the closed state in the gre color, and the three
        // pending states in yellow. Any other value, including the empty string, hides it.
        switch (bean.getDeal_state()) {
            case "交易关闭":
                holder.tvBillState.setVisibility(View.VISIBLE);
                holder.tvBillState.setTextColor(context.getResources().getColor(R.color.zfb_bill_state_gre));
                break;
            case "待对方发货":
            case "等待确认收货":
            case "处理中":
                holder.tvBillState.setVisibility(View.VISIBLE);
                holder.tvBillState.setTextColor(context.getResources().getColor(R.color.zfb_bill_state_yellow));
                break;
            default:
                holder.tvBillState.setVisibility(View.GONE);
                break;
        }
        //账单的金额
        String price_format = MoneyUtil.fmtMicrometer(bean.getCharge());
        holder.tvBillState.setText(bean.getDeal_state());
        //设置字体
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "WeChatSansSS-Medium.ttf");
        holder.tv_charge.setTypeface(typeface);

        // The sign and color of the amount depend on bill_type and, for types 0, 2 and 5, on
        // whether the deal is closed. For example, type 0 open with charge 1234 shows "+" and the
        // formatted value in the add-money color, while type 0 closed shows the raw charge string
        // in text_set. Type 1 and closed types 0 and 2 use the raw charge. Type 3 and open types 2
        // and 5 prefix "-". Type 4 and closed type 5 show the formatted value with no sign.
        switch (bean.getBill_type()) {
            case 0:
                ZfbShopUserModel.getInstance(context).GetDataByID(bean.getUid());
                if (bean.getDeal_state().equals("交易关闭")) {
                    holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                    holder.tv_charge.setText(bean.getCharge());
                } else {
                    holder.tv_charge.setTextColor(context.getResources().getColor(R.color.zfb_add_money_text));
                    holder.tv_charge.setText("+" +price_format);
                }
                break;
            case 1:
                holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                holder.tv_charge.setText(bean.getCharge());
                break;
            case 2:
                if (bean.getDeal_state().equals("交易关闭")) {
                    holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                    holder.tv_charge.setText(bean.getCharge());
                } else {
                    holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                    holder.tv_charge.setText("-" + price_format);
                }
                break;
            case 3:
                holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                holder.tv_charge.setText("-" + price_format);
                break;
            case 4:
                holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                holder.tv_charge.setText(price_format);
                break;
            case 5:
                if (bean.getDeal_state().equals("交易关闭")) {
                    holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                    holder.tv_charge.setText(price_format);
                } else {
                    holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                    holder.tv_charge.setText("-" + price_format);
                }
                break;
        }

        return convertView;
    }

    //判断日期
    private String getTime(String time) {
        // getTime expects "yyyy-MM-dd HH:mm", and time needs at least five characters or substring
        // throws. The default result, time.substring(5), is "MM-dd HH:mm"; it is kept when parsing
        // fails, or when the bill is outside the current year and month.
        Calendar now = Calendar.getInstance(); // 当前日期
        Calendar billDate = Calendar.getInstance(); // 账单日期
        String result = time.substring(5);
        Log.e("time", result);
        try {
            billDate.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time));
            if (now.get(Calendar.YEAR) == billDate.get(Calendar.YEAR)
                    && now.get(Calendar.MONTH) == billDate.get(Calendar.MONTH)) {
                // Only bills in the current year and month reach this switch. For a difference of
                // 0 or 1, result.substring(5) cuts "MM-dd HH:mm" down to " HH:mm", so the label is
                // followed by a space and the time. Any other difference, including a negative
                // one, keeps the month-day form.
                switch (now.get(Calendar.DATE) - billDate.get(Calendar.DATE)) {
                    case 0:
                        result = "今天" + result.substring(5);
                        break;
                    case 1:
                        result = "昨天" + result.substring(5);
                        break;
                    default:
                        result = time.substring(5);
                        break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Shows the level icon and picks its drawable from vipLevel. Levels 0 to 3 map to four icons,
     * and any other value falls back to the level-0 icon.
     */
    private void setUserLevelIcon(ImageView ivUserlevericon, int vipLevel) {
        ivUserlevericon.setVisibility(View.VISIBLE);
        switch (vipLevel) {
            case 0:
                ivUserlevericon.setImageResource(R.mipmap.dazhong);
                break;
            case 1:
                ivUserlevericon.setImageResource(R.mipmap.hongjin);
                break;
            case 2:
                ivUserlevericon.setImageResource(R.mipmap.bojin);
                break;
            case 3:
                ivUserlevericon.setImageResource(R.mipmap.zuans);
                break;
            default:
                ivUserlevericon.setImageResource(R.mipmap.dazhong);
                break;
        }
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinding class, so every id
     * listed here must exist in item_zfbbilllist_listinfo_layout.
     */
    static class ViewHolder {
        @BindView(R.id.iv_userhead)
        ImageView ivUserhead;
        @BindView(R.id.iv_userlevericon)
        ImageView ivUserlevericon;
        @BindView(R.id.view_topline)
        View viewTopline;
        @BindView(R.id.tv_billtitle)
        TextView tvBilltitle;
        @BindView(R.id.tv_bill_type)
        TextView tvBillType;
        @BindView(R.id.tv_billtime)
        TextView tvBilltime;
        @BindView(R.id.tv_billcharge)
        TextView tv_charge;
        @BindView(R.id.tv_bill_state)
        TextView tvBillState;
        @BindView(R.id.linearLayout18)
        ConstraintLayout linearLayout18;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
