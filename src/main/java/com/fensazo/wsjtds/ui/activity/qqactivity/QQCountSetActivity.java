package com.fensazo.wsjtds.ui.activity.qqactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQCountPreviewActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.SPUtil;

public class QQCountSetActivity extends BaseActivity {
    private ImageView iv_qqscreen_shot;
    private EditText et_yue;
    private EditText et_qcoin;
    private EditText et_jifen;

    @Override
    protected void initView() {
        initStatusBar();
        setTitle(getString(R.string.shot_qq_count));
        iv_qqscreen_shot = findViewById(R.id.iv_picture_image2);
        TextView tv_picture_p_type = findViewById(R.id.tv_picture_p_type);
        tv_picture_p_type.setText(R.string.qqcount_shut);


        findViewById(R.id.bt_previews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDisclaimer();
                boolean confirm_disclaimer = SpUtils.getInstance().getBoolean("is_confirm_disclaimer");
                if (confirm_disclaimer)
                    OnPreView();
            }
        });
        findViewById(R.id.ll_setdata).setOnClickListener(view -> getMediaImage(3));
        et_yue = findViewById(R.id.et_qqcount_yue);
        et_qcoin = findViewById(R.id.et_qqcount_qcoin);
        et_jifen = findViewById(R.id.et_qqcount_jifen);

        et_yue.addTextChangedListener(new MoneyTextWatcher<>(et_yue));
    }

    private void OnPreView() {
        if (st_qqscreen_imagepath == null) {
            showToastShort(getString(R.string.set_qqshut));
            return;
        }
        String st_yue = et_yue.getText().toString();
        String st_qcoin = et_qcoin.getText().toString();
        if (Utils.isEmpty(st_qcoin)) {
            st_qcoin = "0";
        }


        if (Utils.isEmpty(st_yue)) {
            showToastShort(getString(R.string.qqyue_null));
            return;
        }
        Intent intent = new Intent(mContext, QQCountPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        intent.putExtra(FunctionCons.QQCOUNT_BGPATH, st_qqscreen_imagepath);
        intent.putExtra(FunctionCons.QQCOUNT_CHARGE, st_yue);
        intent.putExtra(FunctionCons.QQCOUNT_QQCOIN, st_qcoin);
        startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qqcount_set;
    }

    private String st_qqscreen_imagepath;

    @Override
    protected void initData() {
        st_qqscreen_imagepath = (String) SPUtil.get(mContext, "qq_count_img_path", null);
        if (st_qqscreen_imagepath != null) {
            Glide.with(mContext).load(st_qqscreen_imagepath).into(iv_qqscreen_shot);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 3:
                    st_qqscreen_imagepath = getImagePath(data);
                    Glide.with(mContext).load(st_qqscreen_imagepath).into(iv_qqscreen_shot);
                    SPUtil.put(mContext, "qq_count_img_path", st_qqscreen_imagepath);
                    break;
            }
        }
    }
}
