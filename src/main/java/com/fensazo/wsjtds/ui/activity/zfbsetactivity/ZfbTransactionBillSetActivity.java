package com.fensazo.wsjtds.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.model.ZfbShopUserModel;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbBillPreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialogWithEdit;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZfbTransactionBillSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * 支付宝 收款/转账 账单
     */

    private RadioGroup radioGroup, radioGroup2;
    private ZfbShopUserBean userBean;
    private TextView tv_name, tv_time, tv_get_type, tv_bill_type, tv_deal_state, tv_getorgive;
    private String[] deal_states = {"处理中", "交易成功"};
    private String[] deal_states_get = {"等待对方付款", "交易成功"};
    private int deal_state = -1;
    private ImageView iv_usericon;
    private EditText et_charge, et_getreason, et_lqzfb_jf, et_order_number;
    private SwitchCompat sclaiwang, schaoyou, scAa;
    private ConstraintLayout cl_yhk, cl_ssf;
    private TextView tv_include_text, tv_cardinfo;
    private String randomNumber;
    private BankCardBean cardBean;
    public static int fun_id;


    @Override
    protected void initView() {
        randomNumber = MoneyUtil.getRandomInt(12);
        cl_yhk = findViewById(R.id.cl_chose_bankcard);
        cl_ssf = findViewById(R.id.v_show_jilu);
        tv_include_text = findViewById(R.id.tv_include_text);
        tv_cardinfo = findViewById(R.id.tv_cardinfo);
        ((TextView) findViewById(R.id.tv_include_type)).setText(R.string.choose_other);
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.deal_type);
        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.get_money);
        findViewById(R.id.rb_include_left).setVisibility(View.GONE);
        findViewById(R.id.rb_include_middle).setVisibility(View.VISIBLE);
        ((RadioButton) findViewById(R.id.rb_include_middle)).setText(R.string.transfer);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText("转银行卡");
        ((TextView) findViewById(R.id.tv_include_text)).setText(R.string.showjilu);
        findViewById(R.id.ll_setdata).setOnClickListener(view -> ChoseZfbUser());
        findViewById(R.id.bt_previews).setOnClickListener(view -> OnPreView());
        radioGroup = findViewById(R.id.rg_include);
        radioGroup2 = findViewById(R.id.rg_include2);
        tv_name = findViewById(R.id.tv_include_name);
        tv_time = findViewById(R.id.textView20);
        tv_get_type = findViewById(R.id.tv_charge_type);
        tv_bill_type = findViewById(R.id.tv_bill_type);
        tv_deal_state = findViewById(R.id.tv_deal_state);
        iv_usericon = findViewById(R.id.iv_include_image);
        tv_getorgive = findViewById(R.id.tv_getorgive_type);
        et_charge = findViewById(R.id.et_charge);
        et_getreason = findViewById(R.id.et_getmoneyreason);
        et_order_number = findViewById(R.id.et_order_number);
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup2.setOnCheckedChangeListener(this);
        sclaiwang = findViewById(R.id.sc_include_swithbar);
        schaoyou = findViewById(R.id.sc_include_swithbar2);
        scAa = findViewById(R.id.sc_include_swithbar3);
        sclaiwang.setChecked(true);
        schaoyou.setChecked(true);
        scAa.setChecked(true);
        findViewById(R.id.cl_settime).setOnClickListener(view -> ShowTimeChoseDialog());
        findViewById(R.id.cl_deal_state).setOnClickListener(view -> changeDealState());
        findViewById(R.id.cl_get_type).setOnClickListener(view -> showSetTextDialog(tv_get_type, tv_getorgive.getText().toString(), tv_get_type.getText().toString()));
        findViewById(R.id.cl_bill_type).setOnClickListener(view -> showSetTextDialog(tv_bill_type, "账单分类", tv_bill_type.getText().toString()));
        findViewById(R.id.cl_chose_bankcard).setOnClickListener(view -> choseBankCard());
        et_lqzfb_jf = findViewById(R.id.et_lqzfb_jf);
    }

    private void changeDealState() {
        switch (fun_id) {
            case 30:
                if (++deal_state >= deal_states_get.length) {
                    deal_state = 0;
                }
                tv_deal_state.setText(deal_states_get[deal_state]);
                break;
            case 41:
                if (++deal_state >= deal_states.length) {
                    deal_state = 0;
                }
                tv_deal_state.setText(deal_states[deal_state]);
                break;
        }
    }

    private void ShowTimeChoseDialog() {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        CustomDatePicker customDatePicker = new CustomDatePicker(mContext, (time1, calendar) -> tv_time.setText(TimeToStringUtils.getFormatTime(calendar, "yyyy-MM-dd HH:mm:ss")),
                "2012-1-1 01:01:01", TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        customDatePicker.setIsLoop(true);
        customDatePicker.show(time);
    }

    private void OnPreView() {
        showDisclaimer();
        if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
            Intent intent = new Intent(mContext, ZfbBillPreviewActivity.class);
            intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
            intent.putExtra("fun_id", fun_id);
            intent.putExtra(FunctionCons.ZFBZZ_ORDER_NUMBER, et_order_number.getText().toString());
            intent.putExtra(FunctionCons.ZFBJF_COUNT, et_lqzfb_jf.getText().toString());
            String charge = et_charge.getText().toString();
            if (Utils.isEmpty(charge)) {
                showToastShort("请先设置账单金额");
                return;
            }
            intent.putExtra(FunctionCons.ZFBZZ_CHARGE, MoneyUtil.getCharge(charge));
            String reason = et_getreason.getText().toString();
            switch (fun_id) {
                case 30: //收款
                    intent.putExtra(FunctionCons.ZFBZZ_ISGET, true);
                    intent.putExtra(FunctionCons.ZFBZZ_ISYHK, false);
                    boolean isGetByCode = radioGroup2.getCheckedRadioButtonId() == R.id.rb_include_left2;
                    intent.putExtra(FunctionCons.ZFBZZ_ISGETBYCODE, isGetByCode);
                    if (Utils.isEmpty(reason)) {
                        if (isGetByCode) {
                            reason = "收钱码收款";
                        } else {
                            reason = "个人收款";
                        }
                    }
                    break;
                case 41: //转账
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.rb_include_left:
                            intent.putExtra(FunctionCons.ZFBZZ_ISGET, true);
                            intent.putExtra(FunctionCons.ZFBZZ_ISYHK, false);
                            if (Utils.isEmpty(reason)) {
                                reason = "收款";
                            }
                            intent.putExtra(FunctionCons.ZFBTX_CARDID, -1);
                            break;
                        case R.id.rb_include_middle:
                            intent.putExtra(FunctionCons.ZFBZZ_ISGET, false);
                            intent.putExtra(FunctionCons.ZFBZZ_ISYHK, false);
                            if (Utils.isEmpty(reason)) {
                                reason = "转账";
                            }
                            intent.putExtra(FunctionCons.ZFBTX_CARDID, -1);
                            break;
                        case R.id.rb_include_right:
                            intent.putExtra(FunctionCons.ZFBZZ_ISGET, false);
                            intent.putExtra(FunctionCons.ZFBZZ_ISYHK, true);
                            if (Utils.isEmpty(reason)) {
                                reason = "转账";
                            }
                            if (cardBean == null) {
                                ToastUtils.showShortToast("请先设置银行卡");
                                return;
                            }
                            intent.putExtra(FunctionCons.ZFBTX_CARDID, cardBean.get_id());
                            break;
                    }
            }
            intent.putExtra(FunctionCons.ZFBZZ_RANDOMNUMBER, randomNumber);
            intent.putExtra(FunctionCons.ZFBZZ_REASON, reason);
            String time = tv_time.getText().toString();
            if (Utils.isEmpty(time)) {
                showToastShort("请先设置交易时间");
                return;
            }
            intent.putExtra(FunctionCons.ZFBZZ_TIME, time);
            if (userBean == null) {
                showToastShort("请先选择角色");
                return;
            }
            intent.putExtra(FunctionCons.ZFBZZ_PERSONID, userBean.get_id());
            String payType = tv_get_type.getText().toString();
            if (Utils.isEmpty(payType)) {
                showToastShort("请先设置收付款方式");
                return;
            }
            intent.putExtra(FunctionCons.ZFBZZ_PAYTYPE, payType);
            String bill_type = tv_bill_type.getText().toString();
            if (Utils.isEmpty(bill_type)) {
                bill_type = "其他";
            }
            intent.putExtra(FunctionCons.ZFBZZ_BILLTYPE, bill_type);
            intent.putExtra(FunctionCons.ZFBZZ_DEALSTATE, deal_state);
            intent.putExtra(FunctionCons.ZFBZZ_ISSHOWRECORD, sclaiwang.isChecked());
            intent.putExtra(FunctionCons.ZFBZZ_ISFRIEND, schaoyou.isChecked());
            intent.putExtra(FunctionCons.ZFBZZ_ISAA, scAa.isChecked());
            startActivity(intent);
        }
    }

    private void ChoseZfbUser() {
        Long id = null;
        if (userBean != null) {
            id = userBean.get_id();
        }
        showUserEditDialog(id, 2, true);
    }

    @Override
    protected void initData() {
        fun_id = (int) getIntent().getLongExtra("fun_id", -1);
        switch (fun_id) {
            case 30:
                setTitle("收款账单");
                radioGroup2.check(R.id.rb_include_left2);
                findViewById(R.id.inclued_rb).setVisibility(View.GONE);
                findViewById(R.id.inclued_rb2).setVisibility(View.VISIBLE);
                findViewById(R.id.cl_get_type).setVisibility(View.GONE);
                break;
            case 41:
                setTitle("转账账单");
                radioGroup.check(R.id.rb_include_middle);
                findViewById(R.id.v_show_jilu).setVisibility(View.GONE);
                break;
        }
        tv_time.setText(TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        changeDealState();
        userBean = ZfbShopUserModel.getInstance(mContext).getRandomUser();
        setZfbSendView();
    }

    private void choseBankCard() {
        Intent intent = new Intent(mContext, BankCardListActivity.class);
        startActivityForResult(intent, 0x03);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 0x02:
                    long sendId = data.getLongExtra("person_id", -1);
                    userBean = ZfbShopUserModel.getInstance(mContext).GetDataByID(sendId);
                    setZfbSendView();
                    break;
                case 0x03:
                    cardBean = BankCardModel.getInstance(mContext).getCardById(data.getLongExtra("bank_card_id", -1));
                    String bankCardInfo = BankCardModel.getInstance(mContext).getBankCardInfo(data.getLongExtra("bank_card_id", -1));
                    tv_cardinfo.setText(bankCardInfo);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_include_left:
                et_getreason.setHint("收款理由");
                tv_getorgive.setText(R.string.get_type);
                cl_yhk.setVisibility(View.GONE);
                cl_ssf.setVisibility(View.GONE);
                findViewById(R.id.v_show_aa).setVisibility(View.VISIBLE);
                break;
            case R.id.rb_include_middle:
                et_getreason.setHint("转账备注");
                tv_getorgive.setText(R.string.give_type);
                cl_yhk.setVisibility(View.GONE);
                cl_ssf.setVisibility(View.GONE);
                findViewById(R.id.v_show_aa).setVisibility(View.VISIBLE);
                break;
            case R.id.rb_include_right:
                tv_getorgive.setText(R.string.give_type);
                et_getreason.setHint("转账备注");
                deal_state = 1;
                tv_deal_state.setText(deal_states[deal_state]);
                cl_yhk.setVisibility(View.VISIBLE);
                cl_ssf.setVisibility(View.VISIBLE);
                tv_include_text.setText("显示服务费");
                scAa.setChecked(false);
                findViewById(R.id.v_show_aa).setVisibility(View.GONE);
                break;
            case R.id.rb_include_left2:
                et_getreason.setHint("商品说明");
                break;
            case R.id.rb_include_right2:
                et_getreason.setHint("收款理由");
                break;
        }
    }

    private void showSetTextDialog(TextView tv, String title, String text) {
        CenterDialogWithEdit centerDialog = new CenterDialogWithEdit(mContext, R.layout.dialog_edit_2_bt_layout, R.id.dialog_et_text,
                new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});

        centerDialog.show();
        centerDialog.setEditText(text);
        centerDialog.setTitle(title);
        centerDialog.setOnCenterClickListener((dialog, v, text1) -> {
            if (v.getId() == R.id.dialog_bt_ok) {
                tv.setText(text1);
            }
        });
    }

    private void setZfbSendView() {
        if (userBean != null) {
            trySetImage(iv_usericon, userBean.getImage());
            tv_name.setText(userBean.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_usericon);
            tv_name.setText(null);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_transaction_bill_set;
    }
}
