package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.graphics.Typeface;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;

/**
 * The WeChat 零钱 page showing the balance given as FunctionCons.CHARGE ("0.00" without one).
 */
public class WxChangePreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_change_preview;
    }

    @Override
    protected void initView() {
        initStatusBar(R.color.colorWhite, true);
        findViewById(R.id.iv_wx_titile_left).setOnClickListener(v -> finish());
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
        TextView tv_charge = findViewById(R.id.tv_charge);
        // A missing extra shows "¥0.00". Otherwise the text is shown as given, with only the sign
        // added.
        tv_charge.setText("¥" + (charge == null ? "0.00" : charge));
        // createFromAsset throws if this font file is not in the assets.
        tv_charge.setTypeface(Typeface.createFromAsset(getAssets(), "WeChatSansStd-Bold.ttf"));
    }
}
