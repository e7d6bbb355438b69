/*
 * Shows a transfer-detail preview built entirely from Intent extras: send and receive times, the
 * amount, a received-by message and an optional rate line. The TRANSFER_ISGET flag picks between
 * two wordings. The receiving side gets a visible balance tip, while the sending side's tip is
 * hidden but keeps its space.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;

public class WxTransferPreviewActivity extends BaseActivity {
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.tv_wx_titile_titletext)
    TextView tvWxTitileTitletext;
    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.linearLayout10)
    ConstraintLayout constraintLayoutTitle;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.tv_sendtime)
    TextView tvSendtime;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_charge_tip)
    TextView tvChargeTip;
    @BindView(R.id.tv_whohasget)
    TextView tvWhohasget;
    @BindView(R.id.lqt)
    TextView lqt;
    @BindView(R.id.ll_lqt)
    LinearLayout mLQTLayout;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatusBar(R.color.colorWhite, true);
        ivWxTitileLeft.setOnClickListener(v -> {
            finish();
        });
        // The title text is set but then hidden, so the header shows only the back icon on a white
        // background. Hiding the right text a second time has the same effect as once.
        tvWxTitileTitletext.setText("交易详情");
        tvWxTitileTitletext.setVisibility(View.GONE);
        tvWxTitleRighttext.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        tvWxTitleRighttext.setVisibility(View.GONE);
        constraintLayoutTitle.setBackgroundColor(getResources().getColor(R.color.colorWhite));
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
        Intent i = getIntent();
        // Times and amount are shown exactly as passed, with no parsing. Unlike the other screens,
        // no currency sign is added to the amount.
        String sendtime = i.getStringExtra(FunctionCons.TRANSFER_SEND_TIME);
        tvSendtime.setText(sendtime);
        String gettime = i.getStringExtra(FunctionCons.TRANSFER_GET_TIME);
        tvGettime.setText(gettime);
        String charge = i.getStringExtra(FunctionCons.TRANSFER_CHARGE);
        tvCharge.setText(charge);
        //转账
        //根据路径得到Typeface
        Typeface tf = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");
        //设置字体
        tvCharge.setTypeface(tf);
        // A missing flag defaults to true, which gives the receiving-side wording.
        boolean isGet = i.getBooleanExtra(FunctionCons.TRANSFER_ISGET, true);
        if (isGet) {
            tvWhohasget.setText(
                    "你已收款，资金已存入零钱");
            tvChargeTip.setVisibility(View.VISIBLE);
            tvChargeTip.setTextColor(getResources().getColor(R.color.wx_transfer_tip_blue));
            tvChargeTip.setText("零钱余额");
            // The rate line appears only for a non-empty TRANSFER_LQT and has a percent sign
            // appended; for example, "2.15" shows as a seven-day annualised 2.15%. The same check
            // repeats in the other branch.
            if(TextUtils.isEmpty(i.getStringExtra(FunctionCons.TRANSFER_LQT))){
                mLQTLayout.setVisibility(View.GONE);
            } else {
                mLQTLayout.setVisibility(View.VISIBLE);
                lqt.setText("零钱通 七日年化" + i.getStringExtra(FunctionCons.TRANSFER_LQT) + "%");
            }
        } else {
            if (TextUtils.isEmpty(i.getStringExtra(FunctionCons.TRANSFER_LQT))) {
                mLQTLayout.setVisibility(View.GONE);
            } else {
                mLQTLayout.setVisibility(View.VISIBLE);
                lqt.setText("零钱通 七日年化" + i.getStringExtra(FunctionCons.TRANSFER_LQT) + "%");
            }

            // Sending side: the message is TRANSFER_NAME followed by fixed received wording.
            tvWhohasget.setText(
                    i.getStringExtra(FunctionCons.TRANSFER_NAME) + "已收款");
            tvChargeTip.setVisibility(View.VISIBLE);
            // The tip's color and text are set and then it is made INVISIBLE, so it takes up space
            // but is not seen.
            tvChargeTip.setTextColor(getResources().getColor(R.color.wx_transfer_tip_blue_01));
            tvChargeTip.setText("已存入对方零钱中");
            tvChargeTip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transfer_preview;
    }
}
