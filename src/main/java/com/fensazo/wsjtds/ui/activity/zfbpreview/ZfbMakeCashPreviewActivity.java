package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.StatusBarUtil;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.MyUtils;
import com.fensazo.wsjtds.util.UserDataUtils;

/**
 * 支付宝提现预览
 */
public class ZfbMakeCashPreviewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.content_llv2)
    LinearLayout content_llv2;
    @BindView(R.id.content_llv1)
    LinearLayout content_llv1;
    @BindView(R.id.iv_bankicon)
    ImageView ivBankicon;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_cash_charge)
    TextView tvCashCharge;
    @BindView(R.id.cl_is_need_reducecharge)
    LinearLayout clIsNeedReducecharge;
    @BindView(R.id.tv_sendtime)
    TextView tvSendtime;
    @BindView(R.id.tv_dealtime)
    TextView tvDealtime;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.tv_bankcardinfo)
    TextView tvBankcardinfo;
    @BindView(R.id.tv_deal_type)
    TextView tvDealType;
    @BindView(R.id.tv_creattime)
    TextView tvCreattime;
    @BindView(R.id.tv_dealnumber)
    TextView tvDealnumber;
    @BindView(R.id.tv_needreducecharge)
    TextView tvNeedReduceCharge;
    @BindView(R.id.tv_goto_vip)
    View mGoToVipText;
    @BindView(R.id.ll_)
    LinearLayout ll_;
    @BindView(R.id.cl_order_no)
    LinearLayout mOrderNoLayout;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatusBar(R.color.zfb_zhangdan_statubar_gre);
        StatusBarUtil.StatusBarLightMode(ZfbMakeCashPreviewActivity.this);
        // Reads the platform status bar height. When the dimen is not found, the top padding
        // becomes -1 px.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int statusBarHeight;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = -1;
        }
        // The top container is padded by the status bar height because the window is made
        // translucent, and content would otherwise draw under the bar.
        ll_.setPadding(0, statusBarHeight, 0, 0);
        StatusBarCompat.setTranslucent(getWindow(), true);
        ivBack.setOnClickListener(v -> finish());
        mGoToVipText.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, VipActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_make_cash_preview;
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        // The card id is -1 when the extra is missing. A null card skips filling the bank icon,
        // name and card info.
        BankCardBean card = BankCardModel.getInstance(mContext)
                .getCardById(intent.getLongExtra(FunctionCons.ZFBTX_CARDID, -1));
        if (card != null) {
            ivBankicon.setImageResource(MyUtils.getBankImgRes(card.getName()));
            String bankName = UserDataUtils.getBankWidthChinaPrefix(2, card.getName());
            tvBankname.setText(bankName);
            String zfbCardUserName = intent.getStringExtra(FunctionCons.ZFBTX_NAME);

            zfbCardUserName = maskStringExceptLastChar(zfbCardUserName);
            String last4 = card.getLast4();

            String info = bankName + " (" + last4 + ") " + zfbCardUserName;
            tvBankcardinfo.setText(info);
        }
        tvCashCharge.setText(MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.ZFBTX_CHARGE)));
        if (intent.getBooleanExtra(FunctionCons.ZFBTX_ISNEEDREDUCE, false)) {
            clIsNeedReducecharge.setVisibility(View.VISIBLE);
            tvNeedReduceCharge.setText(getReduceCharge(intent));
        } else {
            clIsNeedReducecharge.setVisibility(View.GONE);
        }
        // ZFBTX_MAKETIME is required and must have more than five characters. substring(5) drops
        // the first five, so a yyyy-MM-dd prefix leaves the month onward.
        tvSendtime.setText(intent.getStringExtra(FunctionCons.ZFBTX_MAKETIME).substring(5));
        tvDealtime.setText(intent.getStringExtra(FunctionCons.ZFBTX_MAKETIME).substring(5));
        // The shifted time from getAfterTime is also cut after its first five characters, so it
        // must be at least that long.
        String afterTime = MyUtils.getAfterTime(intent.getStringExtra(FunctionCons.ZFBTX_GETTIME), 2);
        tvGettime.setText(afterTime.substring(5));
        tvDealType.setText(intent.getStringExtra(FunctionCons.ZFBTX_BILLTYPE));
        tvCreattime.setText(intent.getStringExtra(FunctionCons.ZFBTX_MAKETIME));
        tvDealnumber.setText(MoneyUtil.getZfBDealNumber(intent.getStringExtra(FunctionCons.ZFBTX_MAKETIME)));

    }

    /**
     * Replaces every character except the last with "*": "ABC" becomes "**C". Null or empty input
     * gives "", and a single character comes back unchanged. The regex "." does not match line
     * terminators, so those are kept.
     */
    private String maskStringExceptLastChar(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }
        int length = input.length();

        // 如果字符串长度为1，直接返回原字符串
        if (length == 1) {
            return input;
        }

        // 将最后一个字符之前的字符替换为星号
        String masked = input.substring(0, length - 1).replaceAll(".", "*");
        // 拼接最后一个字符
        return masked + input.substring(length - 1);
    }

    private String getReduceCharge(Intent intent) {
        // The fee is 0.1% of the charge with a floor of 0.1. A charge of 500 gives 0.5, while 50
        // gives 0.05, which is raised to 0.1. A null or non-numeric ZFBTX_CHARGE makes
        // Float.valueOf throw.
        float reducecharge = (float) (Float.valueOf(intent.getStringExtra(FunctionCons.ZFBTX_CHARGE)) * 0.1 / 100.0);
        if (reducecharge < 0.1) {
            reducecharge = 0.1f;
        }
        return MoneyUtil.fmtMicrometer(reducecharge + "");
    }
}
