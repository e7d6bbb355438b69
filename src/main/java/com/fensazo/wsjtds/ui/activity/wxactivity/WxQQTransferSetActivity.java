/*
 * Collects the details of a transfer (amount, direction, other party's name, a remark and times)
 * and passes them as Intent extras to one of two preview screens. The launching Intent's fun_id
 * picks the path: initData stores it, then shows the matching fields and title, checks the right
 * radio button and shows the first state label. The preview button later routes on the same value
 * through preView. Times are picked with CustomDatePicker, whose static format fields this screen
 * sets in initView and showTimePick and clears in onDestroy. Any fun_id other than 19 or 34 leaves
 * both field sets unconfigured, and the preview button then does nothing.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQTransferPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxTransferPreviewActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 微信/QQ转账设置
 */
public class WxQQTransferSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
    private RadioGroup radioGroup;
    private EditText et_lqt,et_charge,et_othername;
    private TextView tv_transfer_time,tv_get_time,tv_transfer_state;
    private EditText et_beizhu;
    /**
     * Labels cycled by changeTransferState; state indexes into this array.
     */
    private String[] states = new String[]{"已收钱","待收款","已退还"};
    /**
     * Starts at -1 so that the first changeTransferState call, made in initData, lands on index 0.
     */
    private int state = -1;
    private int fun_id;
    /**
     * Shared value passed to every picker as its first time string; it is written in the same
     * pattern as mCurrent_Format.
     */
    public static String mStartTime = "2012年01月01日 01:01:01";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_qqtransfer_set;
    }

    @Override
    protected void initView() {
        // These are static fields on CustomDatePicker, so every screen that uses it shares them.
        // showQQTransferView and showWxTransferView read mCurrent_Format to format the current
        // time, so it has to be set before they run.
        CustomDatePicker.mCurrent_Format = "yyyy年MM月dd日 HH:mm:ss";
        CustomDatePicker.mCurrent_Change_Format = "yyyy-MM-dd HH:mm:ss";
        initStatusBar();
        radioGroup = findViewById(R.id.rg_include);
        ((RadioButton)findViewById(R.id.rb_include_left)).setText(R.string.get_money);
        ((RadioButton)findViewById(R.id.rb_include_right)).setText(R.string.transfer);
        ((TextView)findViewById(R.id.tv_rbinclude_text)).setText(R.string.type);
        et_lqt = findViewById(R.id.et_lqt);
        et_charge = findViewById(R.id.et_transfer_charge);
        et_othername = findViewById(R.id.et_other_name);
        tv_transfer_time = findViewById(R.id.tv_sendtime);
        tv_get_time = findViewById(R.id.tv_gettime);
        tv_transfer_state = findViewById(R.id.tv_state);
        et_beizhu = findViewById(R.id.et_beizhu);
        // Registered before initData checks a radio button, so that programmatic check also
        // reaches onCheckedChanged and sets field visibility.
        radioGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.ll_transfer_state).setOnClickListener(v -> {
            changeTransferState();
        });
        findViewById(R.id.ll_transfer_time).setOnClickListener(v -> {
            showTimePick(tv_transfer_time);
        });
        findViewById(R.id.ll_get_time).setOnClickListener(v -> {
            showTimePick(tv_get_time);
        });
        findViewById(R.id.bt_previews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxQQTransferSetActivity.this.showDisclaimer();
                // preView runs only if the stored is_confirm_disclaimer flag is already true when
                // this line is reached, after showDisclaimer returns.
                if(SpUtils.getInstance().getBoolean("is_confirm_disclaimer")){
                    preView();
                }
            }
        });
        et_charge.addTextChangedListener(new MoneyTextWatcher(et_charge));
    }

    private void preView(){
        // Any fun_id other than 19 or 34 falls through, so nothing is launched.
        switch (fun_id){
            case 19:
                ToWxTransferPreview();
                break;
            case 34:
                ToQQTransferPreview();
                break;
        }
    }
    /**微信转账预览*/
    private void ToWxTransferPreview(){
        Intent intent = new Intent(mContext, WxTransferPreviewActivity.class);
        // fun_id is re-read from the launching Intent as a long rather than taken from the int
        // field, so the preview gets the original extra, or -1 when it is absent.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id",-1));
        String charge = et_charge.getText().toString();
        // An empty amount stops here with a toast before anything is started; the other required
        // fields are checked per direction below.
        if(Utils.isEmpty(charge)){
            showToastShort(R.string.charge_notnull);
            return;
        }else{
            intent.putExtra(FunctionCons.TRANSFER_CHARGE, MoneyUtil.getCharge(charge));
        }

        // Left means money received: the LQT text is passed, and the other name is neither read
        // nor required. Right requires a non-empty other name. If no button is checked,
        // TRANSFER_ISGET is never put.
        switch (radioGroup.getCheckedRadioButtonId()){
            case R.id.rb_include_left://收钱
                intent.putExtra(FunctionCons.TRANSFER_ISGET,true);
                if(Utils.isEmpty(et_lqt.getText().toString())){
                    intent.putExtra(FunctionCons.TRANSFER_LQT,"");
                }else{
                    intent.putExtra(FunctionCons.TRANSFER_LQT,et_lqt.getText().toString());
                }
                break;
            case R.id.rb_include_right://汇款
                intent.putExtra(FunctionCons.TRANSFER_ISGET,false);
                String otherName = et_othername.getText().toString();
                if(Utils.isEmpty(otherName)){
                    showToastShort(R.string.other_name_notnull);
                    return;
                }
                if(Utils.isEmpty(et_lqt.getText().toString())){
                    intent.putExtra(FunctionCons.TRANSFER_LQT,"");
                }else{
                    intent.putExtra(FunctionCons.TRANSFER_LQT,et_lqt.getText().toString());
                }
                intent.putExtra(FunctionCons.TRANSFER_NAME,otherName);
                break;
        }
        // Both times are sent as the displayed text in the yyyy年MM月dd日 HH:mm:ss pattern, not as
        // timestamps.
        intent.putExtra(FunctionCons.TRANSFER_SEND_TIME,tv_transfer_time.getText().toString());
        intent.putExtra(FunctionCons.TRANSFER_GET_TIME,tv_get_time.getText().toString());
        startActivity(intent);
    }
    /**QQ转账预览*/
    private void ToQQTransferPreview(){
        Intent intent = new Intent(mContext,QQTransferPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id",-1));
        String charge = et_charge.getText().toString();
        if(Utils.isEmpty(charge)){
            showToastShort(R.string.charge_notnull);
            return;
        }else{
            intent.putExtra(FunctionCons.TRANSFER_CHARGE, MoneyUtil.getCharge(charge));
        }
        // The remark is sent even when empty. Unlike the other path, this one passes only the send
        // time.
        String transfer_remark = et_beizhu.getText().toString();
        intent.putExtra(FunctionCons.TRANSFER_LQT_DESC, transfer_remark);
        intent.putExtra(FunctionCons.TRANSFER_SEND_TIME,tv_transfer_time.getText().toString());
        switch (radioGroup.getCheckedRadioButtonId()){
            case R.id.rb_include_left://收钱
                intent.putExtra(FunctionCons.TRANSFER_ISGET,true);
                // In the receive case the sender name is taken from et_lqt, and nothing checks
                // that it is filled.
                String sender = et_lqt.getText().toString();
                intent.putExtra(FunctionCons.TRANSFER_NAME,sender);
                break;
            case R.id.rb_include_right://汇款
                intent.putExtra(FunctionCons.TRANSFER_ISGET,false);
                String otherName = et_othername.getText().toString();
                if(Utils.isEmpty(otherName)){
                    showToastShort(R.string.other_name_notnull);
                    return;
                }
                intent.putExtra(FunctionCons.TRANSFER_NAME,otherName);
                break;

        }
        startActivity(intent);
    }

    /**
     * Whichever TextView is passed in receives the picked time.
     */
    private void showTimePick(final TextView tv_time) {
        // Re-set before each picker because the fields are static and onDestroy on any instance
        // blanks them.
        CustomDatePicker.mCurrent_Format = "yyyy年MM月dd日 HH:mm:ss";
        CustomDatePicker.mCurrent_Change_Format = "yyyy-MM-dd HH:mm:ss";
        CustomDatePicker datePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time,Calendar calendar) { // 回调接口，获得选中的时间
                // The text is formatted from the Calendar rather than taken from the time string,
                // so tv_time always ends up in mCurrent_Format.
                tv_time.setText(TimeToStringUtils.getFormatTime(calendar,CustomDatePicker.mCurrent_Format));
            }
        }, mStartTime, TimeToStringUtils.getCurrentTime(CustomDatePicker.mCurrent_Format));
        datePicker.setIsLoop(true);//允许循环
        datePicker.show(tv_time.getText().toString());
    }

    private void changeTransferState() {
        // Cycles 0, 1, 2, 0: from 2, the increment gives 3, which equals states.length, so state
        // wraps to 0.
        state++;
        if(state==states.length){
            state=0;
        }
        tv_transfer_state.setText(states[state]);
    }

    @Override
    protected void initData() {
        // Cast to int for the switch; the -1 default matches neither branch.
        fun_id = (int) getIntent().getLongExtra("fun_id", -1);
        switch (fun_id){
            case 19:
                et_lqt.setVisibility(View.VISIBLE);
                showWxTransferView();
                break;
            case 34:
                et_lqt.setVisibility(View.GONE);
                showQQTransferView();
                break;
        }
        // Checking the right button triggers onCheckedChanged, which shows the other-name field.
        // changeTransferState then moves state from -1 to 0 and shows the first label.
        radioGroup.check(R.id.rb_include_right);
        changeTransferState();
    }

    /**显示QQ转账设置界面*/
    private void showQQTransferView() {
        setTitle(getString(R.string.shot_qq_transfer));
        findViewById(R.id.ll_transfer_time).setVisibility(View.VISIBLE);
        findViewById(R.id.et_beizhu).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_transfer_state).setVisibility(View.GONE);
        findViewById(R.id.ll_get_time).setVisibility(View.GONE);
        // The send time starts as now, formatted with the pattern that initView set.
        String now = new SimpleDateFormat(CustomDatePicker.mCurrent_Format, Locale.CHINA).format(System.currentTimeMillis());
        tv_transfer_time.setText(now);
    }

    /**显示微信转账设置界面*/
    private void showWxTransferView() {
        setTitle(getString(R.string.wx_transfer));
        findViewById(R.id.ll_transfer_time).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_get_time).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_transfer_state).setVisibility(View.GONE);
        findViewById(R.id.et_beizhu).setVisibility(View.GONE);
        String now = new SimpleDateFormat(CustomDatePicker.mCurrent_Format, Locale.CHINA).format(System.currentTimeMillis());
        tv_transfer_time.setText(now);
        // Both times start at the same instant, so they match until either one is picked.
        tv_get_time.setText(now);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rb_include_left: //收钱
                et_othername.setHint("七日年化");
                et_othername.setVisibility(View.GONE);
                if(fun_id==34){
                    et_lqt.setVisibility(View.GONE);
                }else {
                    et_lqt.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_include_right: //汇款
                et_othername.setHint("对方昵称");
                et_othername.setVisibility(View.VISIBLE);
                if(fun_id==34){
                    et_lqt.setVisibility(View.GONE);
                }else {
                    et_lqt.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Blanks the shared static patterns when this screen is destroyed, so any other user of
        // CustomDatePicker must set them again.
        CustomDatePicker.mCurrent_Format = "";
        CustomDatePicker.mCurrent_Change_Format = "";
        super.onDestroy();
    }
}
