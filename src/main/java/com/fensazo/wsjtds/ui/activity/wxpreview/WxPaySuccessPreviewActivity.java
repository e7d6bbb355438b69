/*
 * Shows a payment-result preview screen whose sections are picked from Intent extras. initView
 * wires the close actions and runs JumpVip. initData shows the amount in a bundled font and then,
 * keyed by the PAY_TYPE extra, reveals one of three layouts: a payee name with an optional bottom
 * account row (0), a stored user's avatar with a masked name (1), or a transfer-style layout with
 * a time line (2). Each optional section is hidden before the switch, so each case only turns on
 * what it needs.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.util.DensityUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;

public class WxPaySuccessPreviewActivity extends BaseActivity {

    @BindView(R.id.ll_botom_gongzhonghao)
    LinearLayout llBotomGongzhonghao;
    @BindView(R.id.tv_botom_gonghzonghaoname)
    TextView tvBotomGonghzonghaoname;
    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    @BindView(R.id.tv_waitwho)
    TextView tvWaitwho;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.iv_getinfo_icon)
    ImageView ivGetinfoIcon;
    @BindView(R.id.tv_getinfo_name)
    TextView tvGetinfoName;
    @BindView(R.id.ll_getpayinfo)
    LinearLayout llGetpayinfo;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.ll_grzz_title)
    LinearLayout ll_grzz_title;
    @BindView(R.id.iv_pay_icon2)
    ImageView iv_pay_icon2;
    @BindView(R.id.ll_title_top)
    LinearLayout ll_title_top;
    @BindView(R.id.cc_bom)
    ConstraintLayout cc_bom;
    @BindView(R.id.ll_info_0)
    LinearLayout ll_info_0;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.v_zanandsugest_line)
    View v_zanandsugest_line;
    @BindView(R.id.tv_info_text_0)
    TextView tv_info_text_0;

    @Override
    protected void initView() {
        // Binding must come first, since every bound field stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        initStatusBar(R.color.colorWhite, true);
        // Both the bottom button and the back view only close the screen, and no result is
        // returned to the caller.
        tv_button.setOnClickListener(v -> {
            finish();
        });
        iv_back.setOnClickListener(v -> {
            finish();
        });
        JumpVip();
    }

    @Override
    protected void onResume() {
        // JumpVip runs again on every resume, before the superclass resume, and not only when the
        // view is first built.
        JumpVip();
        super.onResume();
    }

    /**
     * Ignores flg: the third argument to setStatusBarColor is always true, so the status bar text
     * is dark whatever the caller passes. Below KITKAT nothing is changed.
     */
    @Override
    protected void initStatusBar(int res, boolean flg) {
        //设置状态栏字体颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(res), true);//第三个参数是状态栏 字体是否黑色
        }
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent i = getIntent();
        // The amount extra is shown as given after a yuan sign, with no parsing or formatting; for
        // example, "12.50" shows as ¥12.50.
        tvCharge.setText("¥" + i.getStringExtra(FunctionCons.PAY_CHARGE));
        //根据路径得到Typeface
        Typeface tf = Typeface.createFromAsset(getAssets(), "WeChatSansSS-Medium.ttf");
        //设置字体
        tvCharge.setTypeface(tf);

        // Reset step: hides the optional sections so that only the case below decides what
        // appears. llBotomGongzhonghao and llGetpayinfo are not reset here and are left to the
        // cases.
        ll_grzz_title.setVisibility(View.GONE);
        iv_pay_icon2.setVisibility(View.GONE);
        ll_title_top.setVisibility(View.GONE);
        ll_info_0.setVisibility(View.GONE);
        ll_info.setVisibility(View.GONE);
        v_zanandsugest_line.setVisibility(View.GONE);
        cc_bom.setVisibility(View.GONE);
        tvWaitwho.setVisibility(View.GONE);
        // A missing PAY_TYPE extra counts as 0. A value other than 0, 1 or 2 matches no case, so
        // every section hidden above stays hidden.
        int type = i.getIntExtra(FunctionCons.PAY_TYPE, 0);
        switch (type) {
            case 0:
                tvWaitwho.setVisibility(View.VISIBLE);
                tvWaitwho.setText(i.getStringExtra(FunctionCons.PAY_NAME));
                tv_button.setText("完成");
                // INVISIBLE rather than GONE hides the payer block but keeps its space in the
                // layout.
                llGetpayinfo.setVisibility(View.INVISIBLE);
                ll_title_top.setVisibility(View.VISIBLE);
                cc_bom.setVisibility(View.VISIBLE);
                // The bottom account row is only shown and filled when that extra is non-empty.
                // Otherwise its visibility is left as the layout set it.
                if (Utils.isNotEmpty(i.getStringExtra(FunctionCons.PAY_GONGZHONGHAO))) {
                    llBotomGongzhonghao.setVisibility(View.VISIBLE);
                    tvBotomGonghzonghaoname.setText(i.getStringExtra(FunctionCons.PAY_GONGZHONGHAO));
                }
                break;
            case 1:
                tvWaitwho.setVisibility(View.GONE);
                llGetpayinfo.setVisibility(View.VISIBLE);
                ll_title_top.setVisibility(View.VISIBLE);
                cc_bom.setVisibility(View.VISIBLE);
                ShopUserBean userBean =
                        ShopUserModel.getInstance(mContext).getUserById(i.getLongExtra(FunctionCons.PAY_PERSONID, -1));
                if (userBean != null) {
                    // 头像可能是资源id，也可能是图片路径
                    try {
                        // Integer.valueOf succeeds only for a numeric string such as "123", which
                        // is then loaded as a resource id. A path throws NumberFormatException,
                        // and the catch loads the same string directly. In both cases the corners
                        // are rounded with a 50dp radius converted to pixels.
                        RequestOptions requestOptions = new RequestOptions()
                                .transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 50)));
                        Glide.with(mContext)
                                .load(Integer.valueOf(userBean.getImage()))
                                .apply(requestOptions)
                                .into(ivGetinfoIcon);
                    } catch (Exception e) {
                        RequestOptions requestOptions = new RequestOptions()
                                .transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 50)));
                        Glide.with(mContext)
                                .load(userBean.getImage())
                                .apply(requestOptions)
                                .into(ivGetinfoIcon);
                    }
                    // Masks the first character of PAY_NAME with an asterisk. For a user named Amy
                    // and a pay name "Lee", the line reads "Amy(*ee)", and an empty pay name
                    // becomes "*". PAY_NAME must be present, because the StringBuilder is built
                    // from it.
                    StringBuilder sb = new StringBuilder(i.getStringExtra(FunctionCons.PAY_NAME));
                    sb.replace(0, 1, "*");
                    tvGetinfoName.setText(userBean.getName() + "(" + sb.toString() + ")");
                    tv_button.setText("完成");
                    llBotomGongzhonghao.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Transfer layout: shows the title row, second icon, info rows and divider.
                // ll_title_top and cc_bom stay hidden from the reset.
                ll_grzz_title.setVisibility(View.VISIBLE);
                iv_pay_icon2.setVisibility(View.VISIBLE);

                ll_info_0.setVisibility(View.VISIBLE);
                ll_info.setVisibility(View.VISIBLE);
                v_zanandsugest_line.setVisibility(View.VISIBLE);
                tvWaitwho.setVisibility(View.VISIBLE);
                // The PAY_TIME text is shown as passed, without formatting.
                tv_info_text_0.setText(i.getStringExtra(FunctionCons.PAY_TIME));

                ivPayIcon.setImageResource(R.mipmap.icon_xiao_zhuanzhang);
                // The waiting line wraps the payee name in fixed text that asks that person to
                // confirm receipt.
                tvWaitwho.setText("待" + i.getStringExtra(FunctionCons.PAY_NAME) + "确认收钱");
                tv_button.setText("完成");
                llBotomGongzhonghao.setVisibility(View.GONE);
                llGetpayinfo.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        // Layout resource for this screen. It must contain every id bound above, because each
        // lookup is required.
        return R.layout.activity_wx_pay_success_preview;
    }
}
