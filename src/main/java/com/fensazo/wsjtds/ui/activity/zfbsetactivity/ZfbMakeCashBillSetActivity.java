/*
 * Collects the inputs for a withdrawal bill and passes them to ZfbMakeCashPreviewActivity as
 * Intent extras. The inputs are a bank card picked on another screen, a holder name, an amount, a
 * bill type, two times and a switch. initView wires every row's click handler, and initData then
 * fills both time fields with the current minute. Picking a card runs through request code 2 and
 * onActivityResult, which sets cardBean; OnPreview needs cardBean before it can continue. The time
 * and type dialogs write their result straight back into the TextView they were given.
 */
package com.fensazo.wsjtds.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbMakeCashPreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialogWithEdit;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

public class ZfbMakeCashBillSetActivity extends BaseActivity {

    private SwitchCompat sc_shouxufei;
    private EditText et_cardname;
    private EditText et_cashcharge;
    private TextView tv_cardinfo;
    private TextView tv_maketime;
    private TextView tv_cometime;
    /**
     * Null until a card comes back from BankCardListActivity, and OnPreview stops with a toast
     * while it is null.
     */
    private BankCardBean cardBean;
    private TextView tv_billtype;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_make_cash_bill_set;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.makecash_bill));
        //设置状态栏样式
        initStatusBar();
        ((TextView) findViewById(R.id.tv_include_text)).setText(R.string.show_shouxufei);
        sc_shouxufei = findViewById(R.id.sc_include_swithbar);
        et_cardname = findViewById(R.id.et_card_uname);
        et_cashcharge = findViewById(R.id.et_cash_charge);
        // The watcher gets the same field it listens to, so it can act on the amount text as the
        // user types.
        et_cashcharge.addTextChangedListener(new MoneyTextWatcher<>(et_cashcharge));
        tv_cardinfo = findViewById(R.id.tv_cardinfo);
        tv_maketime = findViewById(R.id.tv_make_time);
        tv_cometime = findViewById(R.id.tv_come_time);
        tv_billtype = findViewById(R.id.tv_bill_type);
        // Both time rows share one dialog method, and the TextView passed in decides which time
        // gets edited.
        findViewById(R.id.cl_make_time).setOnClickListener(view -> ShowTimeChoseDialog(tv_maketime));
        findViewById(R.id.cl_come_time).setOnClickListener(view -> ShowTimeChoseDialog(tv_cometime));
        findViewById(R.id.cl_chose_bankcard).setOnClickListener(view -> choseBankCard());
        findViewById(R.id.cl_bill_type).setOnClickListener(view -> {
            // The label's current text is passed as the starting content, so the dialog opens
            // showing the type already chosen.
            showTypeDialog(tv_billtype, "\u8d26\u5355\u5206\u7c7b", tv_billtype.getText().toString());
        });
        findViewById(R.id.bt_previews).setOnClickListener(view -> OnPreview());
    }

    private void OnPreview() {
        // Nothing is sent unless the is_confirm_disclaimer preference reads true right after
        // showDisclaimer is called; otherwise the tap ends here.
        showDisclaimer();
        if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
            Intent intent = new Intent(mContext, ZfbMakeCashPreviewActivity.class);
            // Forwards the fun_id this screen was started with, or -1 when the launching Intent
            // had none.
            intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
            // Checks run in the order card, name, amount. The first empty one shows its toast and
            // returns without starting the preview.
            if (cardBean == null) {
                showToastShort("\u8bf7\u5148\u9009\u62e9\u94f6\u884c\u5361");
                return;
            }
            intent.putExtra(FunctionCons.ZFBTX_CARDID, cardBean.get_id());
            String cardname = et_cardname.getText().toString();
            if (Utils.isEmpty(cardname)) {
                showToastShort("\u6301\u5361\u4eba\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
            intent.putExtra(FunctionCons.ZFBTX_NAME, cardname);
            String cashcharge = et_cashcharge.getText().toString();
            if (Utils.isEmpty(cashcharge)) {
                showToastShort("\u63d0\u73b0\u91d1\u989d\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
            // The amount is sent after conversion by MoneyUtil.getCharge, not as the raw field
            // text.
            intent.putExtra(FunctionCons.ZFBTX_CHARGE, MoneyUtil.getCharge(cashcharge));
            String typeStr = tv_billtype.getText().toString();
            // An empty bill type is replaced by a fixed default label before sending.
            if (Utils.isEmpty(typeStr)) typeStr = "\u5176\u4ed6";
            intent.putExtra(FunctionCons.ZFBTX_BILLTYPE, typeStr);
            // Both times go out as the displayed yyyy-MM-dd HH:mm strings, not as timestamps.
            intent.putExtra(FunctionCons.ZFBTX_MAKETIME, tv_maketime.getText().toString());
            intent.putExtra(FunctionCons.ZFBTX_GETTIME, tv_cometime.getText().toString());
            intent.putExtra(FunctionCons.ZFBTX_ISNEEDREDUCE, sc_shouxufei.isChecked());
            startActivity(intent);

        }
    }

    private void choseBankCard() {
        Intent intent = new Intent(mContext, BankCardListActivity.class);
        // Request code 2 must match the check in onActivityResult, or the picked card is ignored.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the current card and its text as they are.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 2) {
                // The id is read with -1 as default, and both model lookups below use that same id
                // for the card object and its display text.
                cardBean = BankCardModel.getInstance(mContext).getCardById(data.getLongExtra("bank_card_id", -1));
                String cardinfo = BankCardModel.getInstance(mContext).getBankCardInfo(data.getLongExtra("bank_card_id", -1));
                tv_cardinfo.setText(cardinfo);
            }
        }
    }

    @Override
    protected void initData() {
        // Both times start at the same current minute, in the pattern the picker later reads and
        // writes.
        String currTime = TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm");
        tv_maketime.setText(currTime);
        tv_cometime.setText(currTime);

    }

    private void ShowTimeChoseDialog(TextView textView) {
        // The current minute is taken again on each open. The callback formats the chosen calendar
        // in the same pattern the fields use.
        CustomDatePicker timePicker = new CustomDatePicker(mContext, (timestamp, calendar) -> {
            textView.setText(TimeToStringUtils.getFormatTime(calendar, "yyyy-MM-dd HH:mm"));
        }, "2012-1-1 01:01", TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        timePicker.setIsLoop(true);
        // The field's current text is passed to show, so an edited time is what the picker is
        // given when reopened.
        timePicker.show(textView.getText().toString());
    }

    private void showTypeDialog(TextView tv, String title, String content) {
        CenterDialogWithEdit typeDialog = new CenterDialogWithEdit(mContext, R.layout.dialog_edit_2_bt_layout, R.id.dialog_et_text, new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
        typeDialog.show();
        typeDialog.setEditText(content);
        typeDialog.setTitle(title);
        typeDialog.setOnCenterClickListener((dialog, view, text) -> {
            // Only the OK button copies the dialog text into the label; the other button leaves
            // the label unchanged.
            if (view.getId() == R.id.dialog_bt_ok) {
                tv.setText(text);
            }
        });
    }
}
