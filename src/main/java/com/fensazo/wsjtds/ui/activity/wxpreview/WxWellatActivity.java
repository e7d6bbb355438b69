/*
 * Shows a wallet balance screen whose only data is the CHARGE extra, displayed after a yuan sign.
 * The back icon closes the screen, and JumpVip runs on view setup and again on each resume.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;

public class WxWellatActivity extends BaseActivity {
    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.tv_charge)
    TextView tvCharge;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Uses the wallet color resource for the status bar instead of white.
        initStatusBar(R.color.color_wallet, true);
        ivWxTitileLeft.setOnClickListener(v -> {
            finish();
        });
        JumpVip();
    }


    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        String charge = getIntent().getStringExtra(FunctionCons.CHARGE);
        // The extra is not parsed or formatted; for example, "88.00" shows as ¥88.00.
        tvCharge.setText("¥" + charge);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_wellat2;
    }
}
