/*
 * Builds a form for creating or editing one pay record of one of five kinds, types 35 to 39,
 * chosen by the "wx_pay_flag" extra, and stores it through WxPayModel. initData reads the extras,
 * loads the stored record when "chat_msg_id" is not -1, then calls one show method that hides
 * every optional row and reveals the rows its type uses, filling them from the loaded bean. The
 * date pickers, the bank card list and the image picker with its cropper write their results back
 * into shared view fields and into imagePath and come_may_time. The title action runs saveData,
 * which checks the common fields, hands off to the type's own save method for its extra checks,
 * then updates or inserts the bean and finishes.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.bean.WxPayBean;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.model.WxPayModel;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.SaveBitmapAsy;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;
import com.fensazo.wsjtds.widget.DatePickerWithPart;
import com.fensazo.wsjtds.widget.PermissionDialog;
import com.fensazo.wsjtds.widget.StoragePermissions;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds the record being edited in payBean; msg_id of -1 marks a new record, and any other value
 * is the id of a stored one.
 */
public class WxPayAddActivity extends BaseActivity {

    private TextView tv_time_text;
    private TextView tv_send_time;
    private TextView tv_come_text;
    private TextView tv_come_time;
    private TextView tv_bankcard_info;
    private EditText et_charge;
    private EditText et_today_num;
    private EditText et_today_charge;
    private EditText et_username_or_msg;
    private EditText et_number28;
    private EditText et_paytype;
    /**
     * Current moment as yyyy-MM-dd HH:mm:ss, set once in initData; it is the default send time,
     * the upper bound of the send and arrival pickers, and the starting value of the message time
     * picker.
     */
    private String now;
    private ConstraintLayout cl_come_time;

    /**
     * Record type from the intent, 35 to 39, or -1 when the extra is absent; it picks both the
     * layout in initData and the save path in saveData, and any other value shows the base layout
     * and saves nothing.
     */
    private int payType;
    private Long msg_id;
    private WxPayModel payModel;
    private WxPayBean payBean;
    private BankCardBean bankCardBean;
    /**
     * Arrival timestamp for type 35 in yyyy-MM-dd HH:mm:ss, kept apart from tv_come_time, which
     * shows one of the times labels for a new choice.
     */
    private String come_may_time;
    private ConstraintLayout cl_chose_bankcard;
    private ConstraintLayout cl_number28;
    private ConstraintLayout cl_paytype;
    private ImageView iv_picture_image2;
    private EditText et_msgtime;
    /**
     * Labels cycled by changeCometime; timetype is the index of the one shown, and getArrivalTime
     * picks its offset from the same index.
     */
    private String[]times={"两小时内","当日","次日"};
    /**
     * -1 means no label has been chosen yet; getArrivalTime treats it like index 0.
     */
    private int timetype=-1;
    private LinearLayout ll_setdata1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_pay_add;
    }

    @Override
    protected void initView() {
        initStatusBar();
        // The title's action button is the only route to saveData.
        setTitle(getString(R.string.shot_wx_makecash), "确定", v -> saveData());
        tv_time_text = findViewById(R.id.tv_pay_time);
        tv_send_time = findViewById(R.id.tv_pay_set_name);
        tv_come_text = findViewById(R.id.tv_cometime_maycome);
        tv_come_time = findViewById(R.id.tv_pay_get_time);
        tv_bankcard_info = findViewById(R.id.tv_card_name);
        et_charge = findViewById(R.id.et_charge);
        et_today_num = findViewById(R.id.et_today_num);
        et_today_charge = findViewById(R.id.et_todat_allcharge);
        et_username_or_msg = findViewById(R.id.et_name_or_msg);
         et_number28 = findViewById(R.id.et_number28);
         et_paytype = findViewById(R.id.et_charge_type);

        cl_come_time = findViewById(R.id.cl_pay_gettime);//可到账时间，来账时间
        cl_chose_bankcard = findViewById(R.id.cl_chose_bankcard);//选择银行卡布局
        cl_number28 = findViewById(R.id.cl_number28);//收单机构布局
        cl_paytype = findViewById(R.id.cl_paytype);//转账方式布局
        ll_setdata1 = findViewById(R.id.ll_setdata1);
        iv_picture_image2 = findViewById(R.id.iv_picture_image2);
        //设置输入小数点后两位
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        et_msgtime = findViewById(R.id.et_msg_time);
        // The send-time row opens a picker that writes its result into tv_send_time.
        findViewById(R.id.cl_pay_sendtime).setOnClickListener(v -> showTimePick(tv_send_time));
        // Type 35 cycles through the arrival labels on each tap, type 36 picks an exact time, and
        // other types do nothing; disAllView hides this row for types 37 to 39 anyway.
        findViewById(R.id.cl_pay_gettime).setOnClickListener(v -> {
                //可到账时间
            switch (payType){
                case 35:
                    changeCometime();
                    break;
                case 36:
                    showTimePick(tv_come_time);
                    break;
            }
        });
        // Image picking uses request code 39, whose result comes back through onActivityResult and
        // goes on to cropping.
        ll_setdata1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the permission is missing, this only asks for it. onGranted only closes the
                // explanation, so the image picker opens on a later tap once access is granted.
                if (!XXPermissions.isGranted(mContext, StoragePermissions.Permissions)){
                    PermissionDialog.showDialog(mContext,"权限使用说明：","储存权限：获取文件");
                    XXPermissions.with(mContext)
                            .permission(StoragePermissions.Permissions)

                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    PermissionDialog.getDialog(mContext).dismiss();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    OnPermissionCallback.super.onDenied(permissions, never);
                                    PermissionDialog.getDialog(mContext).dismiss();
                                    ToastUtils.showShortToast("您已拒绝储存权限，请手动前往设置页授权");
                                }
                            });
                    //请求权限

                }else {
                    Crop.pickImage(mActivity,39);
                }
            }
        });
        // Hidden by default; only showPayBusinessCash makes the image row visible again.
        ll_setdata1.setVisibility(View.GONE);
        findViewById(R.id.ll_set_msgtime).setOnClickListener(v->{
            SetMsgTime();
        });
        findViewById(R.id.cl_chose_bankcard).setOnClickListener(v -> {
            Chosebank();
        });
    }

    private void SetMsgTime() {
        // The message time picker covers a fixed start moment up to the current minute, and its
        // result is formatted by TimeToStringUtils before it goes into et_msgtime.
        DatePickerWithPart datePickerWithPart = new DatePickerWithPart(mContext, new DatePickerWithPart.ResultHandler() {
            @Override
            public void handle(String time, Calendar calendar, String weekStr) {
                et_msgtime.setText(TimeToStringUtils.getWxPayChatTimeString(calendar,weekStr,-1));
            }
        }, "2012-1-1 01:01", TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm"), 1);
        datePickerWithPart.setIsLoop(true);
        // The picker opens at now, not at the text already in et_msgtime.
        datePickerWithPart.show(now);
    }
    /**
     * Path of the saved cropped image, or the stored path when a type 39 record is edited; only
     * savePayBusinessCash writes it to the bean.
     */
    String imagePath;
    /**
     * Request code 2 is matched in onActivityResult to read the chosen card id.
     */
    private void Chosebank() {
        Intent intent = new Intent();
        intent.setClass(mContext, BankCardListActivity.class);
        startActivityForResult(intent,2);
    }
    /**
     * The crop output always goes to the same cache file, so each crop overwrites the last; the
     * result returns with Crop.REQUEST_CROP.
     */
    private void beginCrop(Uri source) {
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // SaveBitmapAsy saves the cropped image from its output URI and hands back a path; the
            // preview shows the crop URI itself, and the preview and imagePath are only set once
            // the callback runs.
            new SaveBitmapAsy(mContext, path -> {
                imagePath = path;
                Log.d("imagePath", path);
                iv_picture_image2.setImageURI(Crop.getOutput(result));
            }).execute(Crop.getOutput(result));

        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("-----------", "onActivityResult: " + resultCode);
        // A failed crop comes back with Crop.RESULT_ERROR, which handleCrop shows.
        if (requestCode == Crop.REQUEST_CROP && resultCode == Crop.RESULT_ERROR) handleCrop(resultCode, data);
        // Only successful results with data go further, so a cancelled picker or card list leaves
        // the form unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == 2) {//选择银行卡数据返回
                // A missing extra gives -1; when getCardById returns null the label keeps its
                // placeholder text, so the save-time card check still rejects it.
                long bank_card_id = data.getLongExtra("bank_card_id", -1);
                bankCardBean = BankCardModel.getInstance(mContext).getCardById(bank_card_id);
                if (bankCardBean != null) {
                    String bank_name = bankCardBean.getName();
                    String card_no = bankCardBean.getLast4();
                    tv_bankcard_info.setText(bank_name + "(" + card_no + ")");
                }
            }
            // A picked image goes straight to cropping; the crop result then arrives here again
            // under Crop.REQUEST_CROP.
            if (requestCode == 39) {
                beginCrop(data.getData());
            } else if (requestCode == Crop.REQUEST_CROP) {
                handleCrop(resultCode, data);
            }

        }
    }

    /**
     * Steps through -1 → 0 → 1 → 2 → 0. The arrival time is recomputed from the send time shown at
     * the moment of the tap, and again at save while the label is on screen.
     */
    private void changeCometime() {
        timetype++;
        // With three labels, index 2 becomes 3 and wraps to 0, so -1 is only seen before the first
        // tap.
        if(timetype==times.length)
            timetype=0;
        tv_come_time.setText(times[timetype]);
        come_may_time=getArrivalTime(tv_send_time.getText().toString());
    }

    /**
     * 弹出时间选择框
     */
    private void showTimePick(TextView textView) {
        // The picker's range runs from a fixed start moment to now.
        CustomDatePicker customDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time,Calendar calendar) {
               // The picker result always carries seconds, matching the "yyyy-MM-dd HH:mm:ss"
               // format that getArrivalTime parses.
               textView.setText(TimeToStringUtils.getFormatTime(calendar,"yyyy-MM-dd HH:mm:ss"));
            }
        }, "2012-1-25 17:56", now);
        // The picker opens at the text already in the target view, so editing starts from the
        // stored time.
        customDatePicker.show(textView.getText().toString());
        customDatePicker.showSecondTime(true);
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // A new record gets a fresh bean with a null id; for an edit, payBean is the one loaded in
        // initData.
        if (msg_id == -1) {
            payBean = new WxPayBean();
            payBean.set_id(null);
        }

        //先保存前3局
        if (tv_send_time.getText().toString().isEmpty()) {
            // The send time, charge and message time are checked first, in that order, and the
            // first empty one stops the save with a toast.
            showToastShort(getString(R.string.time_notnull));
            return;
        }
        if (et_charge.getText().toString().isEmpty()) {
            showToastShort(getString(R.string.charge_notnull));
            return;
        }
        if (et_msgtime.getText().toString().isEmpty()){
            showToastShort("请先设置消息时间");
            return;
        }
        // Common fields are written only after all three checks pass; the charge is padded to two
        // decimals by getCharge.
        payBean.setP_time(tv_send_time.getText().toString());
        payBean.setP_charge(getCharge(et_charge.getText().toString()));
        payBean.setMsg_time(et_msgtime.getText().toString());

        // The type-specific methods may still return early; then nothing is stored and the form
        // stays open, though payBean already holds the common fields.
        switch (payType) {
            case 35:
                saveMakeCashSend();
                break;
            case 36:
                saveMakeCashCome();
                break;
            case 37:
                saveQrCodeCome();
                break;
            case 38:
                savePayPersonCash();
                break;
            case 39:
                savePayBusinessCash();
                break;
        }

    }

    /**
     * Pads the amount text to two decimal places: "12" becomes "12.00", "12.5" becomes "12.50",
     * and "12." splits into one part and becomes "12.00"; three or more decimals are left as
     * typed.
     */
    private String getCharge(String charge) {
        String result=charge;
        if (!charge.contains(".")){
            result=charge+".00";
        }else {
            String[] split = charge.split("\\.");
            if (split.length>1){
                int length = split[1].length();
                switch (length){
                    case 0:
                      result=charge+"00";
                        break;
                    case 1:
                        result=charge+"0";
                        break;
                    default:
                        break;
                }

            }else {
                result=charge+"00";
            }
        }
       return result;
    }

    private void savePayBusinessCash() {
        //保存数据
        String number28 = et_number28.getText().toString();
        String bank_Card = tv_bankcard_info.getText().toString();
        // The label still showing the R.string.bank_card placeholder means no card was chosen.
        if (bank_Card.isEmpty()||bank_Card.equals(getString(R.string.bank_card))){
            showToastShort(getString(R.string.card_null));
            return;
        }
        if (number28.isEmpty()) {
            showToastShort(getString(R.string.shoudan_null));
            return;
        }

        // Type 39 layout: p_str_a holds the acquiring institution, p_str_b the card label, p_str_c
        // the shop name, plus the image path, which may be null.
        payBean.setP_type(39);
        payBean.setP_imgpath(imagePath);
        payBean.setP_str_a(number28);
        payBean.setP_str_b(bank_Card);
        String shopname = et_username_or_msg.getText().toString();
        // This check runs after the setters above, so an empty shop name returns with those fields
        // set in payBean but not stored.
        if (shopname.isEmpty()){
            showToastShort("商家名称不能为空");
            return;
        }
        payBean.setP_str_c(shopname);
        //来账时间可不设置
        saveToData();
    }

    private void savePayPersonCash() {
        String username = et_username_or_msg.getText().toString();
        if (username.isEmpty()) {
            showToastShort(getString(R.string.user_null));
            return;
        }

        // Type 38 stores only the payee name, in p_str_a.
        payBean.setP_type(38);
        payBean.setP_str_a(username);
        saveToData();

    }


    private void saveQrCodeCome() {
        String num = et_today_num.getText().toString();
        if (num.isEmpty()) {
            showToastShort(getString(R.string.num_null));
            return;
        }

        String todaycharge = et_today_charge.getText().toString();
        if (todaycharge.isEmpty()) {
            showToastShort(getString(R.string.chart_today));
            return;
        }

        // Type 37 keeps the count in p_str_a, the day's total in p_str_b and the optional note in
        // p_str_c, which is not checked.
        payBean.setP_type(37);
        payBean.setP_str_a(num);
        payBean.setP_str_b(todaycharge);
        payBean.setP_str_c(et_username_or_msg.getText().toString());
        saveToData();

    }

    /**
     * 保存提现来账
     *
     */
    private void saveMakeCashCome() {
        String gettime = tv_come_time.getText().toString();
        if (gettime.isEmpty()) {
            showToastShort(getString(R.string.time_come_notnull));
            return;
        }
        String banktext = tv_bankcard_info.getText().toString();
        if (banktext.isEmpty()||banktext.equals(getString(R.string.bank_card))){
            showToastShort(getString(R.string.card_null));
            return;
        }

        // Type 36 stores the arrival text exactly as shown, either from the picker or the default
        // set in showMakeCashCome.
        payBean.setP_type(36);
        payBean.setP_str_a(gettime);
        payBean.setP_str_b(banktext);
        saveToData();


    }

    /**
     * 保存提现发送
     *
     */
    private void saveMakeCashSend() {

        String comeTime = tv_come_time.getText().toString();
        if (comeTime.isEmpty()) {
            showToastShort(getString(R.string.time_come_notnull));
            return;
        }
        String bankcardinfo = tv_bankcard_info.getText().toString();
        if (bankcardinfo.isEmpty()||bankcardinfo.equals(getString(R.string.bank_card))){
            showToastShort(getString(R.string.card_null));
            return;
        }

        payBean.setP_type(35);
        // Type 35 stores the computed arrival timestamp, not the label on screen. While a label is
        // shown it is computed again here, from the send time as it is now; an edited record
        // still showing its stored timestamp keeps it.
        if (comeTime.equals(times[timetype])) come_may_time = getArrivalTime(tv_send_time.getText().toString());
        // For a new record that is still on its first label, this is the value computed again from
        // the current send time.
        payBean.setP_str_a(come_may_time);
        payBean.setP_str_b(bankcardinfo);
        saveToData();

    }

    /**
     * msg_id decides between update and insert, and the form closes after either.
     */
    private void saveToData(){
        if (msg_id != -1) {
            payModel.update(payBean);
        } else {
            payModel.addNewMsg(payBean);
        }
        finish();
    }
    @Override
    protected void initData() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        now = simpleDateFormat.format(new Date());
        // Both extras default to -1 when absent, which means no type and a new record
        // respectively.
        payType = getIntent().getIntExtra("wx_pay_flag", -1);
        msg_id = getIntent().getLongExtra("chat_msg_id", -1);

        payModel = WxPayModel.getInstance(mContext);
        // When editing, the message time is copied only if stored and non-empty; otherwise it
        // stays blank and saveData asks for it.
        if (msg_id != -1) {
            payBean = payModel.getMsgById(msg_id);
            if (payBean!=null&&!TextUtils.isEmpty(payBean.getMsg_time()))
                              et_msgtime.setText(payBean.getMsg_time());
        } else {
            // For a new record the send time defaults to now, and come_may_time is computed with
            // timetype still -1, that is two hours later; the message time defaults to the current
            // HH:mm.
            tv_send_time.setText(now);
            come_may_time=getArrivalTime(now);
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINA);
            String date = formatter.format(new Date());
            et_msgtime.setText(date);
        }

        // The show method runs after the defaults above, so changeCometime in showMakeCashSend
        // reads the send time already set.
        if (payType != -1) {
            switch (payType) {
                case 35://点击发送的提现
                    showMakeCashSend();
                    break;
                case 36:
                    showMakeCashCome();
                    break;
                case 37:
                    showQrCodeCome();
                    break;
                case 38:
                    showPayPersonCash();
                    break;
                case 39:
                    showPayBusinessCash();
                    break;
            }
        }

    }
    /**
     * Each show method calls this first and then makes visible only the rows its type uses.
     */
    private void disAllView(){
        cl_come_time.setVisibility(View.GONE);
        cl_chose_bankcard.setVisibility(View.GONE);
        et_today_num.setVisibility(View.GONE);
        et_today_charge.setVisibility(View.GONE);
        et_username_or_msg.setVisibility(View.GONE);
        cl_number28.setVisibility(View.GONE);
        cl_paytype.setVisibility(View.GONE);
        ll_setdata1.setVisibility(View.GONE);
    }
    /**
     * 提现发送
     *
     */
    private void showMakeCashSend() {
        setTitle(getString(R.string.makecas_send));
        disAllView();
        cl_come_time.setVisibility(View.VISIBLE);
        cl_chose_bankcard.setVisibility(View.VISIBLE);
        et_charge.setHint(R.string.cash_charge);
        tv_come_text.setText(R.string.may_come_time);

        // Moves timetype to 0 and shows the first label; when editing, whatever it computes is
        // replaced just below by the stored p_str_a.
        changeCometime();
        if (msg_id != -1) {
            tv_send_time.setText(payBean.getP_time());
            tv_come_time.setText(payBean.getP_str_a());
            come_may_time=payBean.getP_str_a();
            tv_bankcard_info.setText(payBean.getP_str_b());
            et_charge.setText(payBean.getP_charge());
        }
    }

    /**
     * 提现来账
     */
    private void showMakeCashCome() {
        setTitle(getString(R.string.makecas_come));
        disAllView();
        cl_come_time.setVisibility(View.VISIBLE);
        cl_chose_bankcard.setVisibility(View.VISIBLE);
        et_charge.setHint(R.string.cash_charge);
        tv_come_text.setText(R.string.come_time);
        // The arrival time defaults to now for a new type 36 record; an edit overwrites it with
        // the stored text.
        tv_come_time.setText(now);


        if (msg_id != -1) {
            tv_send_time.setText(payBean.getP_time());
            tv_come_time.setText(payBean.getP_str_a());
            tv_bankcard_info.setText(payBean.getP_str_b());
            et_charge.setText(payBean.getP_charge());
        }
    }

    /**
     * 二维码来账
     */
    private void showQrCodeCome() {
        setTitle(getString(R.string.qrcode_come));
        disAllView();
        // Types 37, 38 and 39 relabel the time row with R.string.charge_time.
        tv_time_text.setText(R.string.charge_time);
        et_charge.setHint(R.string.this_charge);
        et_today_num.setVisibility(View.VISIBLE);
        et_today_charge.setVisibility(View.VISIBLE);
        et_username_or_msg.setVisibility(View.VISIBLE);
        et_username_or_msg.setHint(R.string.other_msg);

        if (msg_id != -1) {
            tv_send_time.setText(payBean.getP_time());
            et_today_num.setText(payBean.getP_str_a());
            et_today_charge.setText(payBean.getP_str_b());
            et_username_or_msg.setText(payBean.getP_str_c());
            et_charge.setText(payBean.getP_charge());
        }
    }

    /**
     * 转账给个人
     */
    private void showPayPersonCash() {
        setTitle(getString(R.string.makecas_person));
        disAllView();
        tv_time_text.setText(R.string.charge_time);
        et_username_or_msg.setVisibility(View.VISIBLE);
        et_username_or_msg.setHint(R.string.write_name);
        cl_paytype.setVisibility(View.GONE);
        et_charge.setHint(R.string.write_charge);
        if (msg_id != -1) {
            tv_send_time.setText(payBean.getP_time());
            et_paytype.setText(payBean.getP_str_b());
            et_username_or_msg.setText(payBean.getP_str_a());
            et_charge.setText(payBean.getP_charge());
        }

    }

    /**
     * 转账给商家
     */
    private void showPayBusinessCash() {
        setTitle(getString(R.string.makecas_business));
          disAllView();
         tv_time_text.setText(R.string.charge_time);
         ll_setdata1.setVisibility(View.VISIBLE);
         cl_chose_bankcard.setVisibility(View.VISIBLE);
         cl_number28.setVisibility(View.VISIBLE);

        et_number28.setHint("设置收单机构");
        // The acquiring institution field takes plain text for this type.
        et_number28.setInputType(InputType.TYPE_CLASS_TEXT);
         cl_paytype.setVisibility(View.GONE);
        findViewById(R.id.iv_number28_change).setVisibility(View.GONE);
        et_username_or_msg.setVisibility(View.VISIBLE);
        et_username_or_msg.setHint("填写商家名称");
         et_charge.setHint(R.string.write_charge);
        if (msg_id != -1) {
                          tv_send_time.setText(payBean.getP_time());
                          et_charge.setText(payBean.getP_charge());
                          et_number28.setText(payBean.getP_str_a());
                          tv_bankcard_info.setText(payBean.getP_str_b());
                          et_username_or_msg.setText(payBean.getP_str_c());
                          // The image is restored only when a path was stored; setting imagePath
                          // lets a re-save keep it without picking again.
                          if (payBean.getP_imgpath()!=null) {
                              imagePath = payBean.getP_imgpath();
                              Glide.with(this).load(payBean.getP_imgpath()).into(iv_picture_image2);
                              Log.d("path",payBean.getP_imgpath());
                          }
        }
    }


    /**
     * Parses the send time as yyyy-MM-dd HH:mm:ss and shifts it by the offset for timetype,
     * returning the result in the same format.
     */
    private String getArrivalTime(String sendtime){

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);

        try {
            // If parsing fails, for example on empty text, the catch falls through and the send
            // time comes back unchanged.
            calendar.setTime(format.parse(sendtime));
            switch (timetype){
                case -1:
                    // Calendar is lenient by default, so a send time of 23:30:00 plus two hours
                    // gives 01:30:00 on the following day.
                    calendar.set(Calendar.HOUR_OF_DAY,calendar.get(Calendar.HOUR_OF_DAY)+2);
                    break;
                case 0:
                    calendar.set(Calendar.HOUR_OF_DAY,calendar.get(Calendar.HOUR_OF_DAY)+2);
                    break;
                // Moves to the next day and clears the hour, minute and second fields.
                case 1:
               // A send time of 14:05:30 becomes 00:00:00 on the following day; day 31 plus one
               // rolls into the next month.
               calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH)+1);
                calendar.set(Calendar.HOUR_OF_DAY,0);
                calendar.set(Calendar.MINUTE,0);
                calendar.set(Calendar.SECOND,0);
                    break;
                case 2:
               // Keeps the same clock time one day later: 14:05:30 stays 14:05:30 on the following
               // day.
               calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH)+1);
                    break;
            }
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }



      return sendtime;
    }
}
