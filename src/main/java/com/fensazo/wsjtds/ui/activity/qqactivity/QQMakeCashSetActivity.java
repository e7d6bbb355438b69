/*
 * Collects a withdrawal's time, amount and bank card, then hands them as intent extras to one of
 * two preview screens, chosen by the state radio group. The card comes back from
 * BankCardListActivity under request code 2 and is turned into display text by BankCardModel. The
 * time starts as the current time and can be replaced through the date picker. onPreview stops
 * with a toast until both a card and an amount are set.
 */
package com.fensazo.wsjtds.ui.activity.qqactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQMakeCashDealWithPreviewActivity;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQMakeCashHasgetPreviewActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.util.Calendar;

/**
 * QQ提现: time, amount and card of a withdrawal, previewed as in progress
 * (QQMakeCashDealWithPreviewActivity) or arrived (QQMakeCashHasgetPreviewActivity).
 */
public class QQMakeCashSetActivity extends BaseActivity {

    /**
     * Only rb_makecash_hasget leads to the arrived preview; any other checked id, or none, leads
     * to the in-progress one.
     */
    private RadioGroup rg_state;
    private EditText et_charge;
    private TextView tv_cardinfo;
    private TextView tv_time;
    /**
     * Null until a card has been picked, which is what makes onPreview refuse to continue.
     */
    private String cardInfo;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qqmake_cash_set;
    }

    @Override
    protected void initView() {
        initStatusBar();
        setTitle("QQ提现");
        rg_state = findViewById(R.id.rg_makecash_state);
        et_charge = findViewById(R.id.et_cash_charge);
        tv_cardinfo = findViewById(R.id.tv_cardinfo);
        tv_time = findViewById(R.id.tv_make_time);
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        findViewById(R.id.cl_chose_bankcard).setOnClickListener(view ->
                startActivityForResult(new Intent(mContext, BankCardListActivity.class), 2));
        findViewById(R.id.cl_make_time).setOnClickListener(view -> showTimeDialog());
        findViewById(R.id.bt_previews).setOnClickListener(view -> {
            showDisclaimer();
            // The flag is read straight after showDisclaimer returns, so this tap opens the
            // preview only if the preference is already true at that moment.
            if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                onPreview();
            }
        });
    }

    @Override
    protected void initData() {
        tv_time.setText(TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
    }

    private void onPreview() {
        if (Utils.isEmpty(cardInfo)) {
            showToastShort(R.string.card_null);
            return;
        }
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.cash_charge);
            return;
        }
        Intent intent = new Intent(mContext, rg_state.getCheckedRadioButtonId() == R.id.rb_makecash_hasget
                ? QQMakeCashHasgetPreviewActivity.class : QQMakeCashDealWithPreviewActivity.class);
        // The function id this screen was started with is passed on unchanged, or -1 if it had
        // none.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        intent.putExtra(FunctionCons.MAKECASH_TIME, tv_time.getText().toString());
        // The empty check above uses the raw text; the preview receives the value after
        // MoneyUtil.getCharge.
        intent.putExtra(FunctionCons.MAKECASH_CHARGE, MoneyUtil.getCharge(charge));
        intent.putExtra(FunctionCons.MAKECASH_CARDINFO, cardInfo);
        startActivity(intent);
    }

    private void showTimeDialog() {
        // An expected arrival time may lie a few days ahead.
        Calendar end = Calendar.getInstance();
        // The picker allows times from the fixed start up to the same clock time seven days ahead,
        // e.g. opened at 10:00 on the 3rd it ends at 10:00 on the 10th.
        end.add(Calendar.DATE, 7);
        CustomDatePicker picker = new CustomDatePicker(mContext, (time, calendar) ->
                tv_time.setText(TimeToStringUtils.getFormatTime(calendar, "yyyy-MM-dd HH:mm:ss")),
                "2012-1-1 01:01:01", TimeToStringUtils.getFormatTime(end, "yyyy-MM-dd HH:mm:ss"));
        picker.setIsLoop(true);
        picker.showSecondTime(true);
        // The picker opens at the shown text, so tv_time must keep the same yyyy-MM-dd HH:mm:ss
        // pattern that both setters use.
        picker.show(tv_time.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the current card as it was.
        if (resultCode == RESULT_OK && data != null && requestCode == 2) {
            cardInfo = BankCardModel.getInstance(mContext).getBankCardInfo(data.getLongExtra("bank_card_id", -1));
            tv_cardinfo.setText(cardInfo);
        }
    }
}
