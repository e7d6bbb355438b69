package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxPaySuccessPreviewActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

/**
 * Sets up the WeChat "支付成功" page: the amount and the payee, a merchant (with an optional
 * official account), a person (a role and the true name) or a transfer waiting to be received
 * (the payee's name and the transfer time).
 */
public class WxPaySuccessSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup rg_type;
    private EditText et_charge, et_name, et_gongzhonghao;
    private TextView tv_time;
    private ShopUserBean user;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_pay_success_set;
    }

    @Override
    protected void initView() {
        initStatusBar();
        setTitle("支付成功");
        rg_type = findViewById(R.id.rg_pay_type);
        et_charge = findViewById(R.id.et_pay_charge);
        et_name = findViewById(R.id.et_pay_name);
        et_gongzhonghao = findViewById(R.id.et_pay_gongzhonghao);
        tv_time = findViewById(R.id.tv_pay_time);
        // Amount input goes through MoneyTextWatcher before it reaches preView.
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        rg_type.setOnCheckedChangeListener(this);
        ((TextView) findViewById(R.id.tv_include_type)).setText("收款人");
        findViewById(R.id.ll_setdata).setOnClickListener(v -> showUserEditDialog(user, 1));
        findViewById(R.id.ll_pay_time).setOnClickListener(v -> {
            // Times can be picked from 2012-01-01 00:00:00 up to now, seconds included.
            CustomDatePicker picker = new CustomDatePicker(mContext, (time, calendar) ->
                    tv_time.setText(TimeToStringUtils.getFormatTime(calendar, "yyyy-MM-dd HH:mm:ss")),
                    "2012-01-01 00:00:00", TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            // The picker opens at the time currently shown.
            picker.show(tv_time.getText().toString());
            picker.showSecondTime(true);
        });
        findViewById(R.id.bt_previews).setOnClickListener(v -> {
            showDisclaimer();
            if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                preView();
            }
        });
    }

    @Override
    protected void initData() {
        user = ShopUserModel.getInstance(mContext).getRandomUser();
        setUserView();
        tv_time.setText(TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        // The listener is set in initView, so this check runs onCheckedChanged when it changes the
        // selection.
        rg_type.check(R.id.rb_pay_merchant);
    }

    private void setUserView() {
        trySetImage(findViewById(R.id.iv_include_image), user == null ? String.valueOf(R.mipmap.headportrait) : user.getImage());
        ((TextView) findViewById(R.id.tv_include_name)).setText(user == null ? null : user.getName());
    }

    /**
     * Only the inputs of the picked payee show: 0 merchant, 1 person, 2 transfer.
     */
    private int getType() {
        int checked = rg_type.getCheckedRadioButtonId();
        // Any other id, including no selection, counts as merchant.
        return checked == R.id.rb_pay_person ? 1 : checked == R.id.rb_pay_transfer ? 2 : 0;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int type = getType();
        et_name.setHint(type == 0 ? "商家名称" : type == 1 ? "对方真实姓名" : "对方昵称");
        et_gongzhonghao.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_setdata).setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_pay_time).setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    private void preView() {
        String charge = et_charge.getText().toString();
        // An amount and a name are needed for every type. The name's error uses the current hint,
        // for example "商家名称不能为空".
        if (charge.isEmpty()) {
            showToastShort(getString(R.string.charge_notnull));
            return;
        }
        String name = et_name.getText().toString().trim();
        if (name.isEmpty()) {
            showToastShort(et_name.getHint() + "不能为空");
            return;
        }
        int type = getType();
        Intent intent = new Intent(mContext, WxPaySuccessPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        intent.putExtra(FunctionCons.PAY_CHARGE, MoneyUtil.getCharge(charge));
        intent.putExtra(FunctionCons.PAY_TYPE, type);
        intent.putExtra(FunctionCons.PAY_NAME, name);
        // Only the picked type's extra is sent; the official account may be empty.
        if (type == 0) {
            intent.putExtra(FunctionCons.PAY_GONGZHONGHAO, et_gongzhonghao.getText().toString().trim());
        } else if (type == 1) {
            // The role is checked only for a person, after the amount and name pass.
            if (user == null) {
                showToastShort(getString(R.string.user_null));
                return;
            }
            intent.putExtra(FunctionCons.PAY_PERSONID, user.get_id());
        } else {
            // A transfer sends the time as shown, in yyyy-MM-dd HH:mm:ss.
            intent.putExtra(FunctionCons.PAY_TIME, tv_time.getText().toString());
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            user = ShopUserModel.getInstance(mContext).getUserById(data.getLongExtra("person_id", -1L));
            setUserView();
        }
    }
}
