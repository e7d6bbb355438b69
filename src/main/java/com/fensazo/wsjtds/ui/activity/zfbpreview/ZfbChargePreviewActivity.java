package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.ZfbChargeAdapter;
import com.fensazo.wsjtds.add.utils.StatusBarUtil;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.zfbChargeBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付宝余额预览
 */
public class ZfbChargePreviewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_zfb_charge)
    TextView tvZfbCharge;
    @BindView(R.id.rv)
    ListView rv;
    @BindView(R.id.title_line)
    View titleLine;
    private List<zfbChargeBean> listBean = new ArrayList<>();
    ZfbChargeAdapter adapter;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        ivBack.setOnClickListener(v -> finish());
        ivTitle.setText("余额");

    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The font must exist in assets. createFromAsset throws when the file cannot be loaded.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");

        tvZfbCharge.setTypeface(typeface);

        tvZfbCharge.setText(MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.CHARGE)));
        // The YUELIST extra is required. Without it listBean is null and the size() check below
        // throws.
        listBean = (List<zfbChargeBean>) intent.getSerializableExtra(FunctionCons.YUELIST);
        // The adapter is set only when the list has items and the CHARGE text is non-empty.
        // Otherwise the ListView is left with no adapter.
        if (listBean.size() > 0 && !TextUtils.isEmpty(intent.getStringExtra(FunctionCons.CHARGE))) {
            adapter = new ZfbChargeAdapter(ZfbChargePreviewActivity.this, listBean, intent.getStringExtra(FunctionCons.CHARGE));
            rv.setAdapter(adapter);
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_ye4;
    }
}
