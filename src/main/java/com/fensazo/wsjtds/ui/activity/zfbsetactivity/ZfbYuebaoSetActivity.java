package com.fensazo.wsjtds.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbYuebaoPreviewActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;

public class ZfbYuebaoSetActivity extends BaseActivity {
    /**
     *   余额宝截图
     */
    private ImageView iv_myzfb_shot;
    private String imagePath;
    private EditText et_allcharge, et_totalgood, et_milliongood, et_7daysgoods;

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_zfb_yuebao));
        iv_myzfb_shot =  findViewById(R.id.iv_picture_image2);
        et_allcharge = findViewById(R.id.et_yuebao_allcharge);
        et_totalgood = findViewById(R.id.et_yuebao_leiji);
        et_milliongood = findViewById(R.id.et_yuebao_wanyi);
        et_7daysgoods = findViewById(R.id.et_yuebao_7days);
        findViewById(R.id.ll_setdata).setOnClickListener(view -> getMediaImage(1));
        findViewById(R.id.bt_previews).setOnClickListener(view -> OnPreView());
        ((TextView)findViewById(R.id.tv_picture_p_type)).setText(R.string.yuebaoshot);
    }

    private void OnPreView() {
        showDisclaimer();
        if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
        Intent intent = new Intent(mContext, ZfbYuebaoPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        if (Utils.isEmpty(imagePath)) {
            showToastShort("请先将您的余额宝截图，并设置到此页");
            return;
        }
        intent.putExtra(FunctionCons.YEB_BG, imagePath);
        String allCharge = et_allcharge.getText().toString();
        if (Utils.isEmpty(allCharge)) {
            showToastShort("请先设置余额宝总金额");
            return;
        }
        intent.putExtra(FunctionCons.YEB_ALL_CHARGE, allCharge);
        String totalGood = et_totalgood.getText().toString();
        if (Utils.isEmpty(totalGood)) {
            showToastShort("请先设置余额宝累计收益");
            return;
        }
        intent.putExtra(FunctionCons.YEB_ALL_GETCHARGE, totalGood);
        intent.putExtra(FunctionCons.YEB_MILLION_GOOD, et_milliongood.getText().toString());
        intent.putExtra(FunctionCons.YEB_SEVENDAYS_GOOD, et_7daysgoods.getText().toString());
        startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        et_allcharge.addTextChangedListener(new MoneyTextWatcher<>(et_allcharge));
        et_totalgood.addTextChangedListener(new MoneyTextWatcher<>(et_totalgood));
        et_milliongood.addTextChangedListener(new MoneyTextWatcher<>(et_milliongood).setDigits(4));
        et_7daysgoods.addTextChangedListener(new MoneyTextWatcher<>(et_7daysgoods).setDigits(4));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == RESULT_OK & data != null)) {
            if (requestCode == 1) {
                imagePath = getImagePath(data);
                Glide.with(mContext)
                        .load(imagePath)
                        .into(iv_myzfb_shot);
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_yuebao_set;
    }
}
