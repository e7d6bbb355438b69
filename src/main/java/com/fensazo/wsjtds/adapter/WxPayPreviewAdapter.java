/*
 * Feeds an AdapterView with rows built from a list of WxPayBean, each row laid out as a payment
 * notice. getView reuses rows through a ViewHolder kept in the view's tag and fills the top time,
 * the amount and a reformatted time. It then restores the layout values that one row type changes,
 * and switches on p_type to pick the title, labels, info rows and bottom block for types 35 to 39.
 * setInfoWidth and setTitleHeight rewrite layout params on the holder's views and are called from
 * the type cases. The adapter reads the list it was given without copying it.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.WxPayBean;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.zt.DeviceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WxPayPreviewAdapter extends BaseAdapter {
    private Context context;
    /**
     * This list is never null after the constructor, so the count and the lookups below need no
     * null check.
     */
    private List<WxPayBean> datas;
    private LayoutInflater inflater;

    public WxPayPreviewAdapter(Context context, List<WxPayBean> datas) {
        this.context = context;
        this.datas = datas;
        // A null list becomes empty, so getCount reports 0 and no row is asked for.
        if (this.datas == null)
            this.datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions are expected to lie in 0 to getCount() - 1, and List.get throws outside that
        // range.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Unlike getView, this calls a method on the element, so it needs a non-null bean at every
        // position.
        return datas.get(position).get_id();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are reused through the holder stored in the view's tag. A reused row keeps the
        // visibility, text and layout params from its last binding, so what the type 39 case
        // changes is set back to the layout's values before the switch, and each case below sets
        // every other block it depends on.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wxpay_list_preview_layout, null);
            holder = new ViewHolder(convertView);
            // The holder is stored in the tag so a recycled row skips the ButterKnife lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WxPayBean bean = datas.get(position);
        // A null element leaves the row as it was inflated or last bound, with none of the fields
        // below set.
        if (bean == null)
            return convertView;
        holder.tvTimeTop.setText(bean.getMsg_time());

        // p_time must match this input pattern. The output pattern keeps only month, day and time,
        // and its month always has two digits, so months below ten begin with a zero that the step
        // below removes; the day keeps its zero.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = null;
        String result = null;
        try {
            date = simpleDateFormat.parse(bean.getP_time());
            SimpleDateFormat sdfYMDHM = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
            result = sdfYMDHM.format(date);
            // drop the leading zero of the month
            if (!TextUtils.isEmpty(result)&&result.startsWith("0")){
                result=result.substring(1,result.length());
            }
            holder.tvInfoTime.setText(result);
            // The formatted time is written but hidden whenever the parse succeeds.
            holder.tvInfoTime.setVisibility(View.GONE);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        holder.tvCharge.setText(bean.getP_charge());
        // The font is read from the app assets on every call, and createFromAsset throws if the
        // file is missing. The same typeface goes to both tvCharge and tv_rmb.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "WeChatSansStd-Bold.ttf");
        holder.tvCharge.setTypeface(typeface);
        holder.tv_rmb.setTypeface(typeface);

        // The cast needs llInflist to sit in a ConstraintLayout. This sets a top margin of 6
        // through DeviceUtils.dp2px and no side margins, which are the values case 39 overwrites.
        ConstraintLayout.LayoutParams listParams = (ConstraintLayout.LayoutParams) holder.llInflist.getLayoutParams();
        listParams.setMargins(0, DeviceUtils.dp2px(context, 6.0F), 0, 0);
        holder.llInflist.setLayoutParams(listParams);
        // Height 44 through DensityUtils.Dp2Px; case 39 raises it to 50.
        setTitleHeight(44, holder);
        holder.iv_line.setVisibility(View.VISIBLE);
        holder.viewLvItemLine.setVisibility(View.VISIBLE);
        holder.title_line.setVisibility(View.GONE);
        holder.tv_zhangdan.setVisibility(View.GONE);
        holder.title_icon.setVisibility(View.GONE);
        // Start and end padding of 16 each. Case 39 replaces all padding with 0 and a bottom of 40
        // pixels.
        holder.cl_allinfo.setPaddingRelative(DensityUtils.Dp2Px(context, 16), 0, DensityUtils.Dp2Px(context, 16), 0);

        // p_type selects the layout. Values other than 35 to 39 change only the top time, the
        // charge, its typeface and the layout values set back above.
        switch (bean.getP_type()) {
            case 35:
                // Every case sets the title width first, since setInfoWidth is not part of the
                // reset above.
                setInfoWidth(80, holder);
                holder.tvTitle.setText("零钱提现发起");
                holder.tvChargeType.setText("提现金额");
                holder.clBotomSimple.setVisibility(View.VISIBLE);
                holder.clBotom2bt.setVisibility(View.GONE);
                holder.clBotom2icon.setVisibility(View.GONE);
                // Type 35 shows info rows 0 to 2 with the bank, time and expected time, and hides
                // row 3.
                holder.llInfo2.setVisibility(View.VISIBLE);
                holder.llInfo3.setVisibility(View.GONE);
                holder.tvInfoTitle0.setText("提现银行");
                holder.tvInfoText0.setText(bean.getP_str_b());
                holder.tvInfoTitle1.setText("提现时间");
                holder.tvInfoText1.setText(bean.getP_time());
                holder.tvInfoTitle2.setText("预计到账时间");
                holder.tvInfoText2.setText(bean.getP_str_a());
                break;
            case 36:
                setInfoWidth(80, holder);
                holder.tvTitle.setText("零钱提现到账");
                holder.tvChargeType.setText("提现金额");
                holder.clBotomSimple.setVisibility(View.VISIBLE);
                holder.clBotom2bt.setVisibility(View.GONE);
                holder.clBotom2icon.setVisibility(View.GONE);
                holder.llInfo2.setVisibility(View.VISIBLE);
                // Type 36 shows all four info rows, the fourth holding a fixed note.
                holder.llInfo3.setVisibility(View.VISIBLE);
                holder.tvInfoTitle0.setText("提现银行");
                holder.tvInfoText0.setText(bean.getP_str_b());
                holder.tvInfoTitle1.setText("提现时间");
                holder.tvInfoText1.setText(bean.getP_time());
                holder.tvInfoTitle2.setText("到账时间");
                holder.tvInfoText2.setText(bean.getP_str_a());
                holder.tvInfoTitle3.setText("备注");
                holder.tvInfoText3.setText("你的零钱提现已到账至银行卡");
                break;
            case 38:
                setInfoWidth(80, holder);
                holder.tvTitle.setText("收款到账通知");
                holder.tvChargeType.setText("付款金额：");
                holder.clBotomSimple.setVisibility(View.VISIBLE);
                holder.clBotom2bt.setVisibility(View.GONE);
                holder.clBotom2icon.setVisibility(View.GONE);
                // Type 38 shows only rows 0 and 1: the payee from p_str_a and a fixed status.
                holder.llInfo2.setVisibility(View.GONE);
                holder.llInfo3.setVisibility(View.GONE);
                holder.tvInfoTitle0.setText("收款方");
                holder.tvInfoText0.setText(bean.getP_str_a());
                holder.tvInfoTitle1.setText("交易状态");
                holder.tvInfoText1.setText("支付成功，对方已收款");
                break;
            case 39:
                setInfoWidth(80, holder);
                setTitleHeight(50, holder);
                // Sets side margins of 30 and a top margin of 60, both through DeviceUtils.dp2px.
                // The reset before the switch puts a reused row back to 0, 6, 0, 0.
                ConstraintLayout.LayoutParams layoutParams = ( ConstraintLayout.LayoutParams) holder.llInflist.getLayoutParams();
                layoutParams.setMargins(DeviceUtils.dp2px(context,30.0F), DeviceUtils.dp2px(context,60.0F), DeviceUtils.dp2px(context,30.0F), 0);
                holder.llInflist.setLayoutParams(layoutParams);
                // Only this type takes its title from the bean (p_str_c) instead of fixed text.
                holder.tvTitle.setText(bean.getP_str_c());
                holder.tvChargeType.setText("付款金额");
                // All three bottom blocks are hidden, and further down the item line is swapped
                // for title_line and tv_zhangdan.
                holder.clBotomSimple.setVisibility(View.GONE);
                holder.clBotom2bt.setVisibility(View.GONE);
                holder.clBotom2icon.setVisibility(View.GONE);
                holder.llInfo2.setVisibility(View.GONE);
                // INVISIBLE keeps the line's space in the layout, where GONE would remove it.
                holder.iv_line.setVisibility(View.INVISIBLE);
                holder.llInfo3.setVisibility(View.GONE);
                holder.tvInfoTitle0.setText("付款方式");
                holder.tvInfoText0.setText(bean.getP_str_b());
                holder.tvInfoTitle1.setText("收单机构");
                holder.tvInfoText1.setText(bean.getP_str_a());
                holder.viewLvItemLine.setVisibility(View.GONE);
                holder.title_line.setVisibility(View.VISIBLE);
                holder.tv_zhangdan.setVisibility(View.VISIBLE);
                // setPadding takes pixels, so this 40 is not scaled the way the 16 in the reset
                // is.
                holder.cl_allinfo.setPadding(0, 0, 0, 40);

                // The icon is shown and loaded only when a path is set; otherwise it stays hidden.
                // RoundedCorners takes its radius in pixels.
                if (bean.getP_imgpath() != null) {
                    int radius = 40;
                    holder.title_icon.setVisibility(View.VISIBLE);
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius));
                    Glide.with(context).load(bean.getP_imgpath()).apply(options).into(holder.title_icon);
                }
                break;
            // Case order does not matter here, since each case ends with break.
            case 37:
                setInfoWidth(80, holder);
                holder.tvTitle.setText("收款到账通知");
                holder.tvChargeType.setText("收款金额");
                holder.clBotomSimple.setVisibility(View.GONE);
                holder.clBotom2bt.setVisibility(View.GONE);
                // Type 37 is the only type that shows clBotom2icon.
                holder.clBotom2icon.setVisibility(View.VISIBLE);
                holder.llInfo2.setVisibility(View.GONE);
                holder.llInfo3.setVisibility(View.GONE);
                holder.tvInfoTitle0.setText("汇总");
                // String concatenation turns a null field into the text "null". With p_str_a "3"
                // and p_str_b "12.00", this reads 今日第3笔收款，共计¥12.00.
                holder.tvInfoText0.setText("今日第" + bean.getP_str_a() + "笔收款，共计¥" + bean.getP_str_b());
                holder.tvInfoTitle1.setText("备注");
                holder.tvInfoText1.setText("收款成功，已存入零钱。点击可查看详情");
                break;
        }
        return convertView;
    }

    /**
     * Sets the width of tvInfoTitle0 to newWidth through DensityUtils.Dp2Px, then hands that same
     * LayoutParams object to titles 1 to 3. All four therefore share one instance, including its
     * margins and weight as well as the width. The cast needs tvInfoTitle0 to sit in a
     * LinearLayout.
     */
    private void setInfoWidth(int newWidth, ViewHolder holder) {
        LinearLayout.LayoutParams layoutParams0 = (LinearLayout.LayoutParams) holder.tvInfoTitle0.getLayoutParams();
        layoutParams0.width = DensityUtils.Dp2Px(context, newWidth);
        holder.tvInfoTitle0.setLayoutParams(layoutParams0);
        holder.tvInfoTitle1.setLayoutParams(layoutParams0);
        holder.tvInfoTitle2.setLayoutParams(layoutParams0);
        holder.tvInfoTitle3.setLayoutParams(layoutParams0);
    }

    /**
     * Changes only the height of tvTitle, through DensityUtils.Dp2Px. The cast needs tvTitle to
     * sit in a ConstraintLayout.
     */
    private void setTitleHeight(int newHeight, ViewHolder holder) {
        ConstraintLayout.LayoutParams layoutParams = ( ConstraintLayout.LayoutParams) holder.tvTitle.getLayoutParams();
        layoutParams.height = DensityUtils.Dp2Px(context, newHeight);
        holder.tvTitle.setLayoutParams(layoutParams);
    }

    /**
     * The fields are package-private. They are filled by the generated
     * WxPayPreviewAdapter$ViewHolder_ViewBinding through ButterKnife.bind, which looks up each
     * annotated id in the row.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time_top)
        TextView tvTimeTop;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info_time)
        TextView tvInfoTime;
        @BindView(R.id.tv_charge_type)
        TextView tvChargeType;
        @BindView(R.id.tv_charge)
        TextView tvCharge;
        @BindView(R.id.tv_info_title_0)
        TextView tvInfoTitle0;
        @BindView(R.id.tv_info_text_0)
        TextView tvInfoText0;
        @BindView(R.id.ll_info_0)
        LinearLayout llInfo0;
        @BindView(R.id.tv_info_title_1)
        TextView tvInfoTitle1;
        @BindView(R.id.tv_info_text_1)
        TextView tvInfoText1;
        @BindView(R.id.ll_info_1)
        LinearLayout llInfo1;
        @BindView(R.id.tv_info_title_2)
        TextView tvInfoTitle2;
        @BindView(R.id.tv_info_text_2)
        TextView tvInfoText2;
        @BindView(R.id.ll_info_2)
        LinearLayout llInfo2;
        @BindView(R.id.tv_info_title_3)
        TextView tvInfoTitle3;
        @BindView(R.id.tv_info_text_3)
        TextView tvInfoText3;
        @BindView(R.id.ll_info_3)
        LinearLayout llInfo3;
        @BindView(R.id.ll_inflist)
        LinearLayout llInflist;
        @BindView(R.id.cl_botom_simple)
        ConstraintLayout clBotomSimple;
        @BindView(R.id.cl_botom_2icon)
        ConstraintLayout clBotom2icon;
        @BindView(R.id.cl_botom_2bt)
        ConstraintLayout clBotom2bt;
        @BindView(R.id.view_lv_item_line)
        View viewLvItemLine;
        @BindView(R.id.title_icon)
        ImageView title_icon;
        @BindView(R.id.title_line)
        View title_line;
        @BindView(R.id.iv_line)
        View iv_line;
        @BindView(R.id.tv_zhangdan)
        TextView tv_zhangdan;
        @BindView(R.id.cl_allinfo)
        View cl_allinfo;
        @BindView(R.id.tv_rmb)
        TextView tv_rmb;

        ViewHolder(View view) {
            // Binding fails with an exception if the row lacks any of the ids above.
            ButterKnife.bind(this, view);
        }
    }
}
