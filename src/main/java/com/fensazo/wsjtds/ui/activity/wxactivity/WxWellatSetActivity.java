package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.EditText;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxChangePreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxWellatActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;

/**
 * Sets the balance of the WeChat wallet and 零钱 pages and opens either preview with it.
 */
public class WxWellatSetActivity extends BaseActivity {
    private EditText et_charge;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_wellat_set;
    }

    @Override
    protected void initView() {
        initStatusBar();
        setTitle("微信钱包");
        et_charge = findViewById(R.id.et_charge);
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        // Both buttons send the same extras; only the target page differs.
        findViewById(R.id.bt_preview_wallet).setOnClickListener(v -> preView(WxWellatActivity.class));
        findViewById(R.id.bt_preview_change).setOnClickListener(v -> preView(WxChangePreviewActivity.class));
    }

    @Override
    protected void initData() {
    }

    private void preView(Class<?> cls) {
        String charge = et_charge.getText().toString();
        // Only empty input is refused; any other text goes to MoneyUtil.getCharge as typed.
        if (charge.isEmpty()) {
            showToastShort(getString(R.string.charge_notnull));
            return;
        }
        showDisclaimer();
        if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
            Intent intent = new Intent(mContext, cls);
            intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
            // Both previews read this extra. WxChangePreviewActivity reads it with getStringExtra,
            // so a value that is not a String would show there as "0.00".
            intent.putExtra(FunctionCons.CHARGE, MoneyUtil.getCharge(charge));
            startActivity(intent);
        }
    }
}
