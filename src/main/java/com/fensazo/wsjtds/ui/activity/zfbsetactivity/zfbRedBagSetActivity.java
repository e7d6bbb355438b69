/*
 * Collects the settings for a red-packet preview (amount, wish text, sender, receiver, time and
 * send or receive mode) and starts one of three preview activities, chosen by the fun_id extra.
 * initData reads fun_id and picks random users from two user models, and onResume fills the sender
 * and receiver rows: fun_id 26 uses ZfbShopUserModel users and every other value uses
 * ShopUserModel users. The radio group switches which rows are visible. The user rows open an edit
 * dialog with request codes 2 and 3, whose results come back through onActivityResult. The preview
 * button checks the input, builds the Intent extras and starts the chosen preview. initData uses
 * views bound in initView, so it must run after it.
 */
package com.fensazo.wsjtds.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.ZfbShopUserModel;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQRedBagPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneRedBagPreviewActivity;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbRedBagPreviewActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 功能：红包设置（fun_id 18：微信，26：支付宝，31：QQ）
 */
public class zfbRedBagSetActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private ConstraintLayout cl_redbag_gettime;
    private EditText et_wish;
    private TextView tv_gettime;
    private ImageView iv_sendicon;
    private TextView tv_sendname;
    private ImageView iv_geticon;
    private TextView tv_getname;
    private EditText et_bag_charge;
    private RadioGroup rg_redbag_type;
    private SwitchCompat sc_hasget;
    private LinearLayout ll_redbag_getuser;
    /**
     * Source of the non-Alipay users; both beans below may be null, and every reader checks for
     * that, either by drawing the default head portrait or by showing a toast and stopping the
     * preview.
     */
    private ShopUserModel shopUserModel;
    private ShopUserBean user_send;
    private ShopUserBean user_get;
    /**
     * Narrowed from a long extra; when the extra is absent it is -1, which matches no switch case,
     * so no title is set, no rows change and the preview button does nothing.
     */
    private int fun_id;
    private View include_redbag_hasget;
    private ZfbShopUserModel zfbShopUserModel;
    private ZfbShopUserBean zfb_user_get;
    private ZfbShopUserBean zfb_usersend;
    private ConstraintLayout cl_redbag_type;
    /**
     * Sent only to the Alipay preview; it is rebuilt when the radio choice changes, after each
     * user pick, and before each Alipay preview in receive mode.
     */
    private String zfbNumber;

    @Override
    protected void initView() {
        initStatusBar();
        tv_sendname = findViewById(R.id.tv_include_name);
        iv_sendicon = findViewById(R.id.iv_include_image);
        tv_getname = findViewById(R.id.tv_getredbag_name);
        iv_geticon = findViewById(R.id.iv_getredbag_image);
        rg_redbag_type = findViewById(R.id.rg_hongbao);
        et_bag_charge = findViewById(R.id.et_rebag_change);
        et_wish = findViewById(R.id.et_text);
        tv_gettime = findViewById(R.id.tv_group_set_name);
        sc_hasget = findViewById(R.id.sc_include_swithbar);
        TextView tv_hasget = findViewById(R.id.tv_include_text);
        tv_hasget.setText(getString(R.string.has_get));
        ll_redbag_getuser = findViewById(R.id.ll_redbag_getuser);
        cl_redbag_gettime = findViewById(R.id.cl_redbag_gettime);
        cl_redbag_type = findViewById(R.id.cl_choose_redbag_type);
        include_redbag_hasget = findViewById(R.id.inclu_redbag_hasget);
        rg_redbag_type.setOnCheckedChangeListener(this);
        // The listener is attached first, so this check already runs onCheckedChanged; send mode
        // is the default state that the preview methods read.
        rg_redbag_type.check(R.id.rb_redbag_send);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        ll_redbag_getuser.setOnClickListener(this);
        cl_redbag_gettime.setOnClickListener(this);
        findViewById(R.id.bt_redbag_pre).setOnClickListener(this);
        et_bag_charge.addTextChangedListener(new MoneyTextWatcher<>(et_bag_charge));

    }

    @Override
    protected void initData() {
        // The long extra is cast to int for the switches, while the preview methods forward the
        // original long value.
        fun_id = (int) getIntent().getLongExtra("fun_id", -1);
        initTitle();
        // Matches the send radio button checked in initView, so the visible rows agree with the
        // default mode.
        setSendRedbagView();
        // Seeds the time row in the same "MM-dd HH:mm:ss" form the picker writes, which
        // preViewZfbRedBag later parses.
        tv_gettime.setText(TimeToStringUtils.getCurrentTime("MM-dd HH:mm:ss"));
        shopUserModel = ShopUserModel.getInstance(mContext);
        // Random users are loaded from both models whatever fun_id is; onResume decides which pair
        // is shown.
        user_send = shopUserModel.getRandomUser();
        user_get = shopUserModel.getRandomUser();
        zfbShopUserModel = ZfbShopUserModel.getInstance(mContext);
        zfb_user_get = zfbShopUserModel.getRandomUser();
        zfb_usersend = zfbShopUserModel.getRandomUser();
        zfbNumber = getZfbRedBagNumber();
    }


    // 红包编号：当天日期加随机数字
    private String getZfbRedBagNumber() {
        // SimpleDateFormat uses the device's default time zone; Locale.CHINA only affects the
        // formatting symbols. The result is the eight date digits followed by the decimal text of
        // getRandomInt(28).
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        return format.format(date) + MoneyUtil.getRandomInt(28);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before the views are filled, so edits to ShopUserModel users saved while the screen
        // was hidden show up; only the two ShopUserModel beans are re-read.
        updateUserData();
        //支付宝红包使用支付宝用户，其余使用普通用户
        if (fun_id == 26) {
            setZfbGetView();
            setZfbSendView();
        } else {
            setSendUserView();
            setGetUserView();
        }

    }

    /**
     * Replaces each non-null bean with a fresh copy read by its id, so its name and image match
     * the stored record.
     */
    private void updateUserData() {
        if (user_get != null) {
            user_get = shopUserModel.getUserById(user_get.get_id());
        }
        if (user_send != null) {
            user_send = shopUserModel.getUserById(user_send.get_id());
        }

    }

    /**
     * With no sender, the default head portrait is loaded through Glide and the name is cleared.
     */
    private void setSendUserView() {
        if (user_send != null) {
            trySetImage(iv_sendicon, user_send.getImage());
            tv_sendname.setText(user_send.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_sendicon);
            tv_sendname.setText(null);
        }
    }

    private void setGetUserView() {
        if (user_get != null) {
            trySetImage(iv_geticon, user_get.getImage());
            tv_getname.setText(user_get.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_geticon);
            tv_getname.setText(null);
        }
    }

    /**
     * A fun_id outside 18, 26 and 31 leaves the title unchanged.
     */
    private void initTitle() {
        switch (fun_id) {

            case 31:
                setTitle(getString(R.string.shot_qq_redbag));
                break;
            case 26:
                setTitle(getString(R.string.shot_zfb_redbag));
                break;
            case 18:
                setTitle(getString(R.string.wx_redbag));
                break;

        }
    }


    /**
     * In send mode all three types show the receiver row and the time row; only fun_id 26 also
     * shows the has-get switch.
     */
    private void setSendRedbagView(){
        switch (fun_id) {

            case 18:
            case 31:
                ll_redbag_getuser.setVisibility(View.VISIBLE);
                cl_redbag_gettime.setVisibility(View.VISIBLE);
                include_redbag_hasget.setVisibility(View.GONE);
                break;

            case 26:
                ll_redbag_getuser.setVisibility(View.VISIBLE);
                cl_redbag_gettime.setVisibility(View.VISIBLE);
                include_redbag_hasget.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * In receive mode fun_id 26 hides the receiver, time and switch rows, which fits
     * preViewZfbRedBag sending no receiver id in that mode. fun_id 31 hides only the switch and
     * leaves the other rows as they were.
     */
    private void setGetRedbagView(){
        switch (fun_id) {
            case 18:
                ll_redbag_getuser.setVisibility(View.VISIBLE);
                cl_redbag_gettime.setVisibility(View.VISIBLE);
                include_redbag_hasget.setVisibility(View.GONE);
                break;

            case 31:
                include_redbag_hasget.setVisibility(View.GONE);
                break;

            case 26:
                ll_redbag_getuser.setVisibility(View.GONE);
                cl_redbag_gettime.setVisibility(View.GONE);
                include_redbag_hasget.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every change of mode gets a fresh Alipay packet number.
        zfbNumber = getZfbRedBagNumber();
        switch (checkedId) {
            case R.id.rb_redbag_get:
                setGetRedbagView();
                break;
            case R.id.rb_redbag_send:
                setSendRedbagView();
                break;
        }

    }


    @Override
    public void onClick(View v) {
        // Request code 2 is the sender and 3 is the receiver; onActivityResult uses the same codes
        // to decide which bean to replace.
        switch (v.getId()) {
            case R.id.ll_setdata:
                if (fun_id == 26) {

                    // The Alipay path passes the user id, or null when there is none, plus a true
                    // flag; the other path passes the ShopUserBean itself.
                    showUserEditDialog(zfb_usersend != null ? zfb_usersend.get_id() : null, 2, true);

                } else {
                    showUserEditDialog(user_send, 2);
                }


                break;
            case R.id.ll_redbag_getuser:
                if (fun_id == 26) {

                    showUserEditDialog(zfb_user_get != null ? zfb_user_get.get_id() : null, 3, true);

                } else {
                    showUserEditDialog(user_get, 3);
                }
                break;
            case R.id.cl_redbag_gettime:
                showTimeDialog();
                break;
            case R.id.bt_redbag_pre:
                showDisclaimer();
                // The preview runs only if the is_confirm_disclaimer preference is already true
                // when it is read, right after showDisclaimer returns.
                if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                    PreView();
                }
                break;
        }

    }

    private void PreView() {
        //根据功能类型预览对应的红包
        switch (fun_id) {
            case 26:
                // In receive mode a new number is made for every preview; in send mode the current
                // number is kept, so repeated previews show the same number until a mode change or
                // user pick.
                if (rg_redbag_type.getCheckedRadioButtonId() == R.id.rb_redbag_get) {
                    zfbNumber = getZfbRedBagNumber();
                }
                preViewZfbRedBag();
                break;
            case 18:
                preViewWxRedBag();
                break;
            case 31:
                preViewQQredBag();
                break;

        }
    }

    /**
     * Checks run in this order: amount, then the receiver (send mode only), then the sender. The
     * first one that fails shows a toast and returns, and the half-filled Intent is dropped
     * without starting anything.
     */
    private void preViewZfbRedBag() {
        Intent intent = new Intent(mContext, ZfbRedBagPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        String charge = et_bag_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.bagchar_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_CHARGE, MoneyUtil.getCharge(charge));

        String wish = et_wish.getText().toString();
        // An empty wish falls back to a fixed Chinese greeting; the QQ path uses a shorter literal
        // and the WeChat path uses a string resource.
        if (Utils.isEmpty(wish)) {
            wish = "恭喜发财，万事如意";
        }
        intent.putExtra(FunctionCons.REDBAG_WISH, wish);
        switch (rg_redbag_type.getCheckedRadioButtonId()) {
            case R.id.rb_redbag_get:
                // Receive mode sends no receiver id, only the sender.
                intent.putExtra(FunctionCons.REDBAG_ISSEND, false);
                break;
            case R.id.rb_redbag_send:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, true);
                if (zfb_user_get == null) {
                    showToastShort(R.string.geter_null);
                    return;
                }
                intent.putExtra(FunctionCons.REDBAG_GETER_ID, zfb_user_get.get_id());
                break;
        }

        if (zfb_usersend == null) {
            showToastShort(R.string.sender_null);
            return;
        }
        // The switch state is sent in both modes; in receive mode the switch is hidden, so it
        // keeps whatever state it had before.
        intent.putExtra(FunctionCons.REDBAG_HASGET, sc_hasget.isChecked());
        intent.putExtra(FunctionCons.REDBAG_SENDER_ID, zfb_usersend.get_id());

        String time = tv_gettime.getText().toString();

        // tv_gettime always holds "MM-dd HH:mm:ss" text, from initData or the picker. A chosen day
        // equal to today's month and day becomes "今天  HH:mm:ss"; any other day becomes "M月d日
        // HH:mm". If the parse throws, the raw text is sent unchanged. The text has no year; it is
        // read in the leap year 2000 so that 02-29 stays itself.
        SimpleDateFormat leapYear = new SimpleDateFormat("yyyy MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat formatter_day = new SimpleDateFormat("MM-dd", Locale.CHINA);
        SimpleDateFormat formatter_detail_time = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA);
        SimpleDateFormat formatter_detail = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        // Today's month and day, read from the device clock in the same "MM-dd" form as chooseDay.
        String today = formatter_day.format(new Date());

        if (Utils.isNotEmpty(time)) {
            try {
                // Example: a picked time of 08:05:09 on a day other than today turns into the
                // "M月d日 08:05" form, so the seconds are dropped; on today's date it becomes "今天
                // 08:05:09" with two spaces.
                Date chosenTime = leapYear.parse("2000 " + time);
                String chooseDay = formatter_day.format(chosenTime);
                Log.e("=========", "today: " + today);
                Log.e("=========", "chooseDay: " + chooseDay);
                // Both strings are always five characters in "MM-dd" form, so either contains
                // check is the same as equality.
                if (today.contains(chooseDay) || chooseDay.contains(today)) {
                    time = "今天" + "  " + formatter_detail.format(chosenTime);
                } else {
                    time = formatter_detail_time.format(chosenTime);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        intent.putExtra(FunctionCons.REDBAG_TIME, time);
        // zfbNumber was set in initData, so it is not null here.
        intent.putExtra(FunctionCons.REDBAG_NUMBER, zfbNumber);
        startActivity(intent);

    }

    /**
     * Checks run in this order: amount, sender, receiver, and the receiver is required in both
     * modes. Unlike the Alipay path, receive mode always sends HASGET as true.
     */
    private void preViewQQredBag() {

        Intent intent = new Intent(mContext, QQRedBagPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        String charge = et_bag_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.bagchar_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_CHARGE, MoneyUtil.getCharge(charge));
        String wish = et_wish.getText().toString();
        if (Utils.isEmpty(wish)) {
            wish = "恭喜发财";
        }
        intent.putExtra(FunctionCons.REDBAG_WISH, wish);

        switch (rg_redbag_type.getCheckedRadioButtonId()) {
            case R.id.rb_redbag_get:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, false);
                intent.putExtra(FunctionCons.REDBAG_HASGET, true);
                break;
            case R.id.rb_redbag_send:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, true);
                // Send mode copies the switch state into HASGET.
                if (sc_hasget.isChecked()) {
                    intent.putExtra(FunctionCons.REDBAG_HASGET, true);
                } else {
                    intent.putExtra(FunctionCons.REDBAG_HASGET, false);
                }
                break;
        }

        if (user_send == null) {
            showToastShort(R.string.sender_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_SENDER_ID, user_send.get_id());
        if (user_get == null) {
            showToastShort(R.string.geter_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_GETER_ID, user_get.get_id());
        String time = tv_gettime.getText().toString();
        // The time text is sent as it is, with no "today" rewrite, and only when it is non-empty.
        if (!TextUtils.isEmpty(time)) {
            intent.putExtra(FunctionCons.REDBAG_TIME, time);
        }
        startActivity(intent);
    }

    /**
     * The receiver is required in both modes, with a literal toast text in receive mode and a
     * string resource in send mode. No HASGET extra is sent, and the time text is passed through
     * unchanged.
     */
    private void preViewWxRedBag() {
        Intent intent = new Intent(mContext, WxAloneRedBagPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        String charge = et_bag_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.bagchar_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_CHARGE, MoneyUtil.getCharge(charge));
        String wish = et_wish.getText().toString();
        if (Utils.isEmpty(wish)) {
            wish = getString(R.string.gognxifacai);
        }
        intent.putExtra(FunctionCons.REDBAG_WISH, wish);
        switch (rg_redbag_type.getCheckedRadioButtonId()) {
            case R.id.rb_redbag_get:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, false);
                if (user_get == null) {
                    showToastShort("请先选择红包发送人");
                    return;
                }
                intent.putExtra(FunctionCons.REDBAG_GETER_ID, user_get.get_id());
                break;
            case R.id.rb_redbag_send:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, true);
                if (user_get == null) {
                    showToastShort(R.string.geter_null);
                    return;
                }
                intent.putExtra(FunctionCons.REDBAG_GETER_ID, user_get.get_id());
                break;
        }
        if (user_send == null) {
            showToastShort(R.string.sender_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_SENDER_ID, user_send.get_id());
        String time = tv_gettime.getText().toString();
        if (!TextUtils.isEmpty(time)) {
            intent.putExtra(FunctionCons.REDBAG_TIME, time);
        }

        startActivity(intent);
    }

    private void showTimeDialog() {
        // Opens at the current time with seconds enabled, using a fixed start and the current time
        // as the two bounds; the row's existing value is not used as the starting point.
        CustomDatePicker customDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Calendar calendar) {

                // The picker's own string is ignored. The calendar is reformatted to "MM-dd
                // HH:mm:ss", the format written in initData and parsed in preViewZfbRedBag.
                tv_gettime.setText(TimeToStringUtils.getFormatTime(calendar, "MM-dd HH:mm:ss"));

            }
        }, "2010-01-01 00:00:00", TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        customDatePicker.show(TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        customDatePicker.showSecondTime(true);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_fun_red_bag_set;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and null data are ignored, so the current users stay as they were.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 2:
                    // A new packet number is made before the chosen user is read back.
                    zfbNumber = getZfbRedBagNumber();
                    // The is_zfb_person_id flag decides which model looks up person_id; a missing
                    // id looks up -1, and a null result falls back to the default portrait.
                    if (data.getBooleanExtra("is_zfb_person_id", false)) {
                        zfb_usersend = zfbShopUserModel.GetDataByID(data.getLongExtra("person_id", -1));
                        setZfbSendView();
                    } else {
                        user_send = shopUserModel.getUserById(data.getLongExtra("person_id", -1));
                        setSendUserView();
                    }
                    break;
                case 3:
                    zfbNumber = getZfbRedBagNumber();
                    if (data.getBooleanExtra("is_zfb_person_id", false)) {
                        zfb_user_get = zfbShopUserModel.GetDataByID(data.getLongExtra("person_id", -1));
                        setZfbGetView();
                    } else {
                        user_get = shopUserModel.getUserById(data.getLongExtra("person_id", -1));
                        setGetUserView();
                    }
                    break;
            }
        }
    }

    /**
     * Alipay version of setGetUserView, fed by zfb_user_get; null shows the default portrait and
     * clears the name.
     */
    private void setZfbGetView() {
        if (zfb_user_get != null) {
            trySetImage(iv_geticon, zfb_user_get.getImage());
            tv_getname.setText(zfb_user_get.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_geticon);
            tv_getname.setText(null);
        }
    }

    /**
     * Alipay version of setSendUserView, fed by zfb_usersend, with the same null fallback.
     */
    private void setZfbSendView() {
        if (zfb_usersend != null) {
            trySetImage(iv_sendicon, zfb_usersend.getImage());
            tv_sendname.setText(zfb_usersend.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_sendicon);
            tv_sendname.setText(null);
        }
    }


}
