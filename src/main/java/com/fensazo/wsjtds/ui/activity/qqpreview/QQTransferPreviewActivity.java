/*
 * Shows a transfer details page whose texts come from Intent extras. initView binds views, makes
 * the status bar translucent, sets the fixed title texts, wires the back row to finish and runs
 * the VIP gate, which onResume repeats on each return. initData picks the received or sent wording
 * from TRANSFER_ISGET, then fills the amount, description and send time and sets the amount's font
 * from an asset. onCreate binds views once more right after the base creation.
 */
package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.DensityUtils;

public class QQTransferPreviewActivity extends BaseActivity {
    @BindView(R.id.ll_qq_title_back)
    LinearLayout llQqTitleBack;
    @BindView(R.id.tv_qqredtitle_title)
    TextView tvQqredtitleTitle;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.tv_transfercharger)
    TextView tvTransfercharger;
    @BindView(R.id.tv_charge_tip)
    TextView tvChargeTip;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.chakanyue)
    TextView chakanyue;
    @BindView(R.id.tv_charge1)
    TextView tv_charge1;
    @BindView(R.id.tv_charge2)
    TextView tv_charge2;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initQQStatusBar();
        initStatusBar(R.color.white, true);
        tvQqredtitleTitle.setText("交易详情");
        tvWxTitleRighttext.setText("转账记录");
        // The back row only closes this screen; no result is set for the caller.
        llQqTitleBack.setOnClickListener(view -> finish());
        JumpVip();
    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    private void initQQStatusBar() {
        // setTheme applies the no-action-bar style, then StatusBarCompat makes the status bar
        // translucent so the content draws beneath it.
        setTheme(R.style.AppTheme_NoActionBar);
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            getResources().getDimensionPixelSize(resId);
        }
        StatusBarCompat.setTranslucent(getWindow(), true);
    }


    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        // A missing TRANSFER_ISGET means false, which hides the balance link and names the payee
        // in the tip; for example the name "A" gives "A已收款".
        boolean isget = intent.getBooleanExtra(FunctionCons.TRANSFER_ISGET, false);
        if (isget) {
            chakanyue.setVisibility(View.VISIBLE);
            tvChargeTip.setText("你已收款，资金已存入钱包余额");
        } else {
            chakanyue.setVisibility(View.GONE);
            String name = intent.getStringExtra(FunctionCons.TRANSFER_NAME);
            tvChargeTip.setText(name + "已收款");
        }

        String charge = intent.getStringExtra(FunctionCons.TRANSFER_CHARGE);
        tvTransfercharger.setText(charge + "");

        String lqt_desc = intent.getStringExtra(FunctionCons.TRANSFER_LQT_DESC);
        // Only a non-empty description replaces tv_charge1, so a null or "" extra leaves the
        // layout's own text.
        if (!( TextUtils.isEmpty( lqt_desc))) {
            tv_charge1.setText(lqt_desc);
        }


        String sendtime = intent.getStringExtra(FunctionCons.TRANSFER_SEND_TIME);
        tv_charge2.setText(sendtime);

        // 获取字体文件
        Typeface typeface = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");
        // createFromAsset throws if the font file is not in assets, and the font is loaded again
        // each time initData runs.
        tvTransfercharger.setTypeface(typeface);
    }

    /**
     * Moves imageView 107dp down by converting dp to pixels for the current density; setMargins
     * replaces all four margins, so the other three become 0.
     */
    private void setImgMargin() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.setMargins(0, DensityUtils.Dp2Px(mContext, 107), 0, 0);
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the views the base class has set up by then can be
        // found; each bind reassigns all @BindView fields.
        ButterKnife.bind(this);
    }

    /**
     * Layout resource handed to the base class.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.activity_qqtransfer_preview;
    }
}
