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
    private String iamgepath;
    private EditText et_allcharge, et_lastgood, et_miliongood, et_7daysgoods;

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_zfb_yuebao));
        iv_myzfb_shot =  findViewById(R.id.iv_picture_image2);
        et_allcharge = findViewById(R.id.et_yuebao_allcharge);
        et_lastgood = findViewById(R.id.et_yuebao_leiji);
        et_miliongood = findViewById(R.id.et_yuebao_wanyi);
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
        if (Utils.isEmpty(iamgepath)) {
            showToastShort("请先将您的余额宝截图，并设置到此页");
            return;
        }
        intent.putExtra(FunctionCons.YEB_BG, iamgepath);
        String allCharge = et_allcharge.getText().toString();
        if (Utils.isEmpty(allCharge)) {
            showToastShort("请先设置余额宝总金额");
            return;
        }
        intent.putExtra(FunctionCons.YEB_ALL_CHARGE, allCharge);
        String lastGood = et_lastgood.getText().toString();
        if (Utils.isEmpty(lastGood)) {
            showToastShort("请先设置余额宝累计收益");
            return;
        }
        intent.putExtra(FunctionCons.YEB_ALL_GETCHARGE, lastGood);
        intent.putExtra(FunctionCons.YEB_MILLION_GOOD, et_miliongood.getText().toString());
        intent.putExtra(FunctionCons.YEB_SEVENDAYS_GOOD, et_7daysgoods.getText().toString());
        startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        et_allcharge.addTextChangedListener(new MoneyTextWatcher<>(et_allcharge));
        et_lastgood.addTextChangedListener(new MoneyTextWatcher<>(et_lastgood));
        et_miliongood.addTextChangedListener(new MoneyTextWatcher<>(et_miliongood).setDigits(4));
        et_7daysgoods.addTextChangedListener(new MoneyTextWatcher<>(et_7daysgoods).setDigits(4));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == RESULT_OK & data != null)) {
            if (requestCode == 1) {
                iamgepath = getImagePath(data);
                Glide.with(mContext)
                        .load(iamgepath)
                        .into(iv_myzfb_shot);
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_yuebao_set;
    }
}
