package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.StatusBarUtil;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.MoneyUtil;

/**
 * QQ提现   立即到账的预览
 */
public class QQMakeCashHasgetPreviewActivity extends BaseActivity {


    @BindView(R.id.tv_qqredtitle_title)
    TextView tvQqredtitleTitle;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.tv_dealnum)
    TextView tvDealnum;
    @BindView(R.id.tv_charge1)
    TextView tvCharge1;
    @BindView(R.id.tv_bankcardinfo)
    TextView tvBankcardinfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.inclued_qq_title)
    ConstraintLayout incluedQqTitle;
    @BindView(R.id.tv_charge2)
    TextView tvCharge2;
    @BindView(R.id.ll_titlemargin)
    LinearLayout llTitlemargin;
    @BindView(R.id.ll_qq_title_back)
    LinearLayout llQqTitleBack;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initQQStatusBar();
        tvQqredtitleTitle.setText("交易详情");
        tvWxTitleRighttext.setText("");
        JumpVip();
    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qqmake_cash_hasget_preview;
    }

    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        //取出intent中的数据
        String charge = intent.getStringExtra(FunctionCons.MAKECASH_CHARGE);
        charge = charge + "元";

        tvCharge1.setText(charge);
        tvCharge2.setText(charge);
        String st_bankinfo = intent.getStringExtra(FunctionCons.MAKECASH_CARDINFO);
        tvBankcardinfo.setText(st_bankinfo);
        String st_time = intent.getStringExtra(FunctionCons.MAKECASH_TIME);
        tvTime.setText(st_time);
        //设置交易单号
        tvDealnum.setText( MoneyUtil.getQQDealNum(intent.getStringExtra(FunctionCons.MAKECASH_TIME)));

        checkVipNeed();
    }

    private void initQQStatusBar() {
        StatusBarUtil.StatusBarLightMode(this);
        incluedQqTitle.setBackgroundColor(getResources().getColor(R.color.white));
        llTitlemargin.setBackgroundColor(getResources().getColor(R.color.white));
        llTitlemargin.setOnClickListener(view -> finish());
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = -1;
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        llTitlemargin.setPadding(0, statusBarHeight, 0, 0);
        StatusBarCompat.setTranslucent(getWindow(), true);
    }

}
