/*
 * Builds up bill entries for a preview list. Each bill combines several inputs and is stored
 * through ZfbBillModel: a role from the user store, a title, an optional category, an amount, a
 * sign choice, a state changed by taps, and a time picked in a dialog. initView wires the views
 * and clicks, and initData then creates the model and fills in the defaults, so the click handlers
 * may use the model only after both have run. The count line is refreshed after every add and
 * every clear.
 */
package com.fensazo.wsjtds.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ZfbBillBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.model.ZfbBillModel;
import com.fensazo.wsjtds.model.ZfbShopUserModel;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbBillListPreviewActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

/**
 * 支付宝账单: adds bills to ZfbBillModel (role, title, category, amount, income or spending, state,
 * time), clears them, and opens the bill list preview.
 */
public class ZfbBillAddActivity extends BaseActivity {

    /**
     * Each tap on the state row moves to the next entry and wraps around; the bean stores the
     * chosen text, not its index.
     */
    private String[] deal_states = {"交易成功", "交易关闭", "处理中", "等待确认收货", "待对方发货"};
    /**
     * Index into deal_states; the modulo in the click handler keeps it between 0 and 4.
     */
    private int deal_state = 0;
    /**
     * The role that new bills are written for; while it is null, addBill refuses and shows a
     * toast.
     */
    private ZfbShopUserBean userBean;
    private ImageView iv_user;
    private TextView tv_user, tv_state, tv_time, tv_count;
    private EditText et_title, et_type, et_charge;
    private RadioGroup rg_bill_type;
    private ZfbBillModel billModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_bill_add;
    }

    @Override
    protected void initView() {
        initStatusBar(R.color.colorPrimary);
        setTitle("支付宝账单");
        iv_user = findViewById(R.id.iv_include_image);
        tv_user = findViewById(R.id.tv_include_name);
        tv_state = findViewById(R.id.tv_bill_state);
        tv_time = findViewById(R.id.tv_bill_time);
        tv_count = findViewById(R.id.tv_bill_count);
        et_title = findViewById(R.id.et_bill_title);
        et_type = findViewById(R.id.et_bill_other_type);
        et_charge = findViewById(R.id.et_bill_charge);
        rg_bill_type = findViewById(R.id.rg_bill_type);
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        // Passes the current role's id, or null when there is none, with the code 2 that
        // onActivityResult checks for.
        findViewById(R.id.ll_setdata).setOnClickListener(view ->
                showUserEditDialog(userBean != null ? userBean.get_id() : null, 2, true));
        findViewById(R.id.cl_bill_state).setOnClickListener(view -> {
            // For example, from index 4, (4 + 1) % 5 gives 0, so the state goes back to the first
            // entry.
            deal_state = (deal_state + 1) % deal_states.length;
            tv_state.setText(deal_states[deal_state]);
        });
        findViewById(R.id.cl_bill_time).setOnClickListener(view -> showTimeDialog());
        findViewById(R.id.bt_bill_add).setOnClickListener(view -> addBill());
        findViewById(R.id.bt_bill_clear).setOnClickListener(view -> {
            // Deletes every stored bill, not only the bills of the current role, and then
            // refreshes the count.
            billModel.deleteAllBean();
            showCount();
        });
        findViewById(R.id.bt_previews).setOnClickListener(view -> {
            // The flag is read straight after showDisclaimer is called, so the preview opens only
            // if the flag is already true at that moment.
            showDisclaimer();
            if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                Intent intent = new Intent(mContext, ZfbBillListPreviewActivity.class);
                // Passes on the fun_id this screen received, or -1 when it had none.
                intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Created here, after initView has wired the handlers; the add, clear and count code all
        // rely on this field.
        billModel = ZfbBillModel.getInstance(mContext);
        tv_state.setText(deal_states[deal_state]);
        tv_time.setText(TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        // If no role comes back, setUserView shows the default head with an empty name, and adding
        // stays blocked until a role is picked.
        userBean = ZfbShopUserModel.getInstance(mContext).getRandomUser();
        setUserView();
        showCount();
    }

    private void addBill() {
        // Checks run in order (role, then title, then amount), and the first one that fails shows
        // its toast and stops the add.
        if (userBean == null) {
            showToastShort("请先选择角色");
            return;
        }
        String title = et_title.getText().toString().trim();
        if (Utils.isEmpty(title)) {
            showToastShort("请输入账单说明");
            return;
        }
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort("请输入账单金额");
            return;
        }
        String type = et_type.getText().toString().trim();
        if (Utils.isEmpty(type)) {
            // A blank category is stored as "其他" rather than left empty.
            type = "其他";
        }
        // bill_type 0 shows "+", 2 shows "-", 4 no sign (ZfbBillListPreviewInfoAdapter).
        int bill_type = 0;
        // The checked button sets the sign code: out gives 2, none gives 4, and anything else,
        // including no selection, keeps 0.
        if (rg_bill_type.getCheckedRadioButtonId() == R.id.rb_bill_out) {
            bill_type = 2;
        } else if (rg_bill_type.getCheckedRadioButtonId() == R.id.rb_bill_none) {
            bill_type = 4;
        }
        // The role's id and head image are copied into the bean, and the time is the text in
        // tv_time, which always uses the yyyy-MM-dd HH:mm pattern.
        ZfbBillBean bean = new ZfbBillBean(null, userBean.get_id(), userBean.getImage(), tv_time.getText().toString(),
                type, title, deal_states[deal_state], MoneyUtil.getCharge(charge), bill_type);
        billModel.Addbean(bean);
        showToastShort("已添加");
        showCount();
    }

    private void showCount() {
        // Counts all stored bills from GetDatas(), across all roles.
        tv_count.setText("已添加 " + billModel.GetDatas().size() + " 条账单");
    }

    private void showTimeDialog() {
        // The picker allows times from 2012-1-1 01:01 up to the present; its callback writes the
        // chosen time in the same pattern initData uses.
        CustomDatePicker picker = new CustomDatePicker(mContext, (time, calendar) ->
                tv_time.setText(TimeToStringUtils.getFormatTime(calendar, "yyyy-MM-dd HH:mm")),
                "2012-1-1 01:01", TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        picker.setIsLoop(true);
        // The picker opens at the time currently shown, so picking again starts from the last
        // choice.
        picker.show(tv_time.getText().toString());
    }

    private void setUserView() {
        if (userBean != null) {
            trySetImage(iv_user, userBean.getImage());
            tv_user.setText(userBean.getName());
        } else {
            // With no role, the default head image is shown and the name is cleared.
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_user);
            tv_user.setText(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for code 2 that carries data changes the role; if the returned
        // id is not found, userBean becomes null and adding is blocked again.
        if (resultCode == RESULT_OK && data != null && requestCode == 2) {
            userBean = ZfbShopUserModel.getInstance(mContext).GetDataByID(data.getLongExtra("person_id", -1));
            setUserView();
        }
    }
}
