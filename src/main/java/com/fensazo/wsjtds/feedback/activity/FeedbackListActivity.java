/*
 * Shows the feedback screen: the title, the status bar color and a button that opens
 * SuggestionActivity. initData fills in the customer-service QQ number stored by DataSaveUtils.
 */
package com.fensazo.wsjtds.feedback.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.ui.activity.main.SuggestionActivity;

/**
 * 意见反馈 / 联系客服: shows the customer-service number and opens SuggestionActivity.
 */
public class FeedbackListActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void initView() {
        setTitle("意见反馈");
        initStatusBar(R.color.colorPrimary);
        findViewById(R.id.bt_feedback).setOnClickListener(v -> startActivity(new Intent(this, SuggestionActivity.class)));
    }

    @Override
    protected void initData() {
        // A null or empty stored number shows "暂无".
        String num = DataSaveUtils.getInstance().getContractNum();
        ((TextView) findViewById(R.id.tv_kf)).setText("客服QQ：" + (TextUtils.isEmpty(num) ? "暂无" : num));
    }
}
