/*
 * Collects the settings for a red packet preview (amount, wish text, sender, receiver, time and
 * received flags) and opens one of three preview screens, chosen by the numeric fun_id passed in
 * the launching Intent: 18 opens WxAloneRedBagPreviewActivity, 31 opens QQRedBagPreviewActivity
 * and 26 opens ZfbRedBagPreviewActivity. initData reads fun_id, sets the title and the send-mode
 * layout, and picks random starting users; onResume then draws those users into the sender and
 * receiver rows. Branch 26 keeps its people in the separate ZfbShopUserBean fields backed by
 * ZfbShopUserModel, while 18 and 31 share the ShopUserBean fields. Choosing a person happens in a
 * dialog whose result returns through onActivityResult with request code 2 for the sender and 3
 * for the receiver. The send/get radio group switches which rows are visible and decides which
 * extras each preview method puts into its Intent.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FunRedBagSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Static, so every instance of this activity shares it, and it keeps the last value written by
     * initData until another launch overwrites it. Any value other than 18, 26 or 31 matches no
     * case in the switches below, so no title, visibility change or preview happens.
     */
    public static int fun_id;
    private RadioGroup rg_redbag_type;
    private EditText et_bag_charge, et_wish;
    private EditText et_text_hb_ms;
    private TextView tv_gettime;
    private SwitchCompat sc_hasget;

    private LinearLayout ll_redbag_getuser;
    private ConstraintLayout cl_redbag_gettime, cl_redbag_type;
    private ImageView iv_sendicon;
    private TextView tv_sendname;
    /**
     * Sender and receiver for branches 18 and 31; they are reloaded by id on every resume so edits
     * made in the user dialog show up.
     */
    private ShopUserBean user_send;
    private ZfbShopUserBean zfb_usersend;
    private View include_redbag_hasget;
    private Switch mLqtSwitch;


    private ImageView iv_geticon;
    private TextView tv_getname;
    private ShopUserBean user_get;
    private ZfbShopUserBean zfb_user_get;

    private ShopUserModel shopUserModel;
    private ZfbShopUserModel zfbShopUserModel;
    /**
     * Number string passed to the 26 preview; it is regenerated on radio changes, on each user
     * pick, and before each get-mode preview.
     */
    private String zfbNumber;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_fun_red_bag_set;
    }

    @Override
    protected void initView() {
        initStatusBar();
        mLqtSwitch = findViewById(R.id.lqt_swtch);
        tv_sendname = findViewById(R.id.tv_include_name);
        iv_sendicon = findViewById(R.id.iv_include_image);
        tv_getname = findViewById(R.id.tv_getredbag_name);
        iv_geticon = findViewById(R.id.iv_getredbag_image);
        rg_redbag_type = findViewById(R.id.rg_hongbao);
        et_bag_charge = findViewById(R.id.et_rebag_change);
        et_wish = findViewById(R.id.et_text);
        et_text_hb_ms = findViewById(R.id.et_text_hb_ms);
        tv_gettime = findViewById(R.id.tv_group_set_name);
        sc_hasget = findViewById(R.id.sc_include_swithbar);
        ((TextView) findViewById(R.id.tv_include_text)).setText(getString(R.string.has_get));

        ll_redbag_getuser = findViewById(R.id.ll_redbag_getuser);
        cl_redbag_gettime = findViewById(R.id.cl_redbag_gettime);
        cl_redbag_type = findViewById(R.id.cl_choose_redbag_type);

        include_redbag_hasget = findViewById(R.id.inclu_redbag_hasget);

        // The listener is attached before check() so that selecting the send button can run
        // onCheckedChanged and apply the send layout.
        rg_redbag_type.setOnCheckedChangeListener(this);
        rg_redbag_type.check(R.id.rb_redbag_send);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        ll_redbag_getuser.setOnClickListener(this);

        cl_redbag_gettime.setOnClickListener(this);
        findViewById(R.id.bt_redbag_pre).setOnClickListener(this);
        et_bag_charge.addTextChangedListener(new MoneyTextWatcher(et_bag_charge));

        if (fun_id == 18) {
            et_wish.setHint("恭喜发财，万事如意！（输入空格可隐藏祝福语内容）");
        }

    }

    @Override
    protected void initData() {
        // The extra is a long and is narrowed to int here; when it is missing the -1 default
        // matches none of the branches.
        fun_id = (int) getIntent().getLongExtra("fun_id", -1);
        initTitle();
        setSendRedbagView();
        // Branch 26 shows a zero-padded month-day with seconds; the others use the unpadded 月/日
        // pattern without seconds, and showTimeDialog keeps the same split when the user picks a
        // time.
        if (fun_id == 26) {
            tv_gettime.setText(TimeToStringUtils.getCurrentTime("MM-dd  HH:mm:ss"));
        } else {
            tv_gettime.setText(TimeToStringUtils.getCurrentTime("M月d日 HH:mm"));
        }
        shopUserModel = ShopUserModel.getInstance(mContext);
        // Starting users are picked at random, so the first screen is filled without user input; a
        // null result is handled downstream by the default avatar and the preview toasts.
        user_send = shopUserModel.getRandomUser();
        user_get = shopUserModel.getRandomUser();
        zfbShopUserModel = ZfbShopUserModel.getInstance(mContext);
        zfb_user_get = zfbShopUserModel.getRandomUser();
        zfb_usersend = zfbShopUserModel.getRandomUser();
        zfbNumber = getZfbRedBagNumber();
    }

    /**
     * Builds the number as the current date in yyyyMMdd form, with the text of
     * MoneyUtil.getRandomInt(28) appended directly after it.
     */
    private String getZfbRedBagNumber() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        return format.format(date) + MoneyUtil.getRandomInt(28);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs for every fun_id, but it refreshes only the ShopUserBean fields; the Zfb beans for
        // branch 26 are redrawn below without being reloaded.
        updateUserData();

        if (fun_id == 26) {
            setZfbGetView();
            setZfbSendView();
        } else {
            setSendUserView();
            setGetUserView();
        }
    }

    /**
     * Replaces each held user with the stored copy of the same id, so a name or avatar changed
     * elsewhere is picked up; users that were null stay null.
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
     * Falls back to the bundled default avatar and an empty name when no sender is set, so a
     * cleared user leaves no stale image.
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

    private void initTitle() {
        switch (fun_id) {
            case 18: {
                setTitle(getString(R.string.wx_redbag));
                break;
            }
            case 26: {
                setTitle(getString(R.string.shot_zfb_redbag));
                break;
            }
            case 31: {
                setTitle(getString(R.string.shot_qq_redbag));
                break;
            }
        }
    }

    /**
     * 发送红包相关View 设置
     */
    private void setSendRedbagView() {
        // Send layout: every branch shows the receiver row and the time row, and only branch 26
        // shows the has-got switch, while its ll_lqt_state row is hidden.
        switch (fun_id) {
            case 18:
                ll_redbag_getuser.setVisibility(View.VISIBLE);
                cl_redbag_gettime.setVisibility(View.VISIBLE);
                include_redbag_hasget.setVisibility(View.GONE);
                break;
            case 31:
                ll_redbag_getuser.setVisibility(View.VISIBLE);
                cl_redbag_gettime.setVisibility(View.VISIBLE);
                include_redbag_hasget.setVisibility(View.GONE);
                break;
            case 26:
                ll_redbag_getuser.setVisibility(View.VISIBLE);
                cl_redbag_gettime.setVisibility(View.VISIBLE);
                include_redbag_hasget.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_lqt_state).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Get layout: branch 26 hides the receiver, time and has-got rows and shows ll_lqt_state
     * instead; branch 31 only hides has-got, so its other rows keep the visibility the send layout
     * gave them; branch 18 looks the same in both modes.
     */
    private void setGetRedbagView() {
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
                findViewById(R.id.ll_lqt_state).setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Every change of mode, whichever button is checked, gives branch 26 a fresh number before
        // the layout switches.
        zfbNumber = getZfbRedBagNumber();
        switch (checkedId) {
            case R.id.rb_redbag_get:
                setGetRedbagView();
                break;
            case R.id.rb_redbag_send:
                setSendRedbagView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_redbag_pre:
                showDisclaimer();
                // The flag is read as soon as showDisclaimer returns, and the preview opens only
                // if the flag is already true at that moment.
                if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                    PreView();
                }
                break;
            case R.id.cl_redbag_gettime:
                showTimeDialog();
                break;
            case R.id.ll_redbag_getuser:
                if (fun_id == 26) {
                    // Request code 3 marks the receiver and 2 marks the sender; onActivityResult
                    // uses the same codes to decide which field to replace. Branch 26 passes an id
                    // and the true flag, while the others pass the whole bean.
                    showUserEditDialog(zfb_user_get != null ? zfb_user_get.get_id() : null, 3, true);
                } else {
                    showUserEditDialog(user_get, 3);
                }
                break;
            case R.id.ll_setdata:
                if (fun_id == 26) {
                    showUserEditDialog(zfb_usersend != null ? zfb_usersend.get_id() : null, 2, true);
                } else {
                    showUserEditDialog(user_send, 2);
                }

                break;
        }
    }

    private void PreView() {
        switch (fun_id) {
            case 18:
                preViewWxRedBag();
                break;
            case 31:
                preViewQQredBag();
                break;
            case 26:
                // In get mode each preview receives a new number; in send mode the number is kept
                // across repeated previews until the mode or a user changes.
                if (rg_redbag_type.getCheckedRadioButtonId() == R.id.rb_redbag_get) {
                    zfbNumber = getZfbRedBagNumber();
                }
                preViewZfbRedBag();
                break;
        }
    }

    /**
     * Checks run in this order: the amount must be non-empty; in send mode a receiver must be set;
     * in both modes a sender must be set. Any failure shows a toast and returns before
     * startActivity.
     */
    private void preViewZfbRedBag() {
        Intent intent = new Intent(mContext, ZfbRedBagPreviewActivity.class);
        // Forwards the original long extra rather than the narrowed static field.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        String charge = et_bag_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.bagchar_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_CHARGE, MoneyUtil.getCharge(charge));


        String text = et_wish.getText().toString();
        if (Utils.isEmpty(text)) {
            text = "恭喜发财，万事如意";
        }

        intent.putExtra(FunctionCons.REDBAG_WISH, text);


        // Only send mode adds a receiver id; get mode passes just the false send flag, because its
        // layout hides the receiver row.
        switch (rg_redbag_type.getCheckedRadioButtonId()) {
            case R.id.rb_redbag_send:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, true);
                if (zfb_user_get == null) {
                    showToastShort(R.string.geter_null);
                    return;
                }
                intent.putExtra(FunctionCons.REDBAG_GETER_ID, zfb_user_get.get_id());
                break;
            case R.id.rb_redbag_get:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, false);

                break;
        }
        if (zfb_usersend == null) {
            showToastShort(R.string.sender_null);
            return;
        }
        // The has-got switch is forwarded in both modes, although the get layout hides it.
        intent.putExtra(FunctionCons.REDBAG_HASGET, sc_hasget.isChecked());
        intent.putExtra(FunctionCons.REDBAG_SENDER_ID, zfb_usersend.get_id());


        String time = tv_gettime.getText().toString();
        if (mLqtSwitch != null) {
            intent.putExtra(FunctionCons.REDBAG_LQT_STATE, mLqtSwitch.isChecked());
        }
        // Unlike the WeChat and QQ previews, the time is always put here, even when the text is
        // empty.
        intent.putExtra(FunctionCons.REDBAG_TIME, time);
        intent.putExtra(FunctionCons.REDBAG_NUMBER, zfbNumber);
        startActivity(intent);
    }

    //微信预览红包
    private void preViewWxRedBag() {
        Intent intent = new Intent(mContext, WxAloneRedBagPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        String charge = et_bag_charge.getText().toString();

        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.bagchar_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_CHARGE, MoneyUtil.getCharge(charge));
        // The status-line text comes from a separate field and is sent only to this preview, with
        // a fixed default when the field is left empty.
        String text = et_text_hb_ms.getText().toString();
        if (Utils.isEmpty(text)) {
            text = "已存入零钱，可用于发红包";
        }
        intent.putExtra(FunctionCons.REDBAG_MS, text);
        text = et_wish.getText().toString();
        if (Utils.isEmpty(text)) {
            text = getString(R.string.gognxifacai);
        }
        intent.putExtra(FunctionCons.REDBAG_WISH, text);


        switch (rg_redbag_type.getCheckedRadioButtonId()) {
            case R.id.rb_redbag_get:
                //选择获得时将选择的转发者 id
                intent.putExtra(FunctionCons.REDBAG_ISSEND, false);
                // Both modes require a receiver and forward its id; the modes differ only in the
                // send flag and in the toast text.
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
            default:
                break;
        }
        // The sender is checked after the mode switch, so a missing receiver is reported before a
        // missing sender.
        if (user_send == null) {
            showToastShort(R.string.sender_null);
            return;
        }

        // mLqtSwitch is assigned in initView, so this null check only guards against a layout that
        // lacks the view.
        if (mLqtSwitch != null) {
            intent.putExtra(FunctionCons.REDBAG_LQT_STATE, mLqtSwitch.isChecked());
        }
        intent.putExtra(FunctionCons.REDBAG_SENDER_ID, user_send.get_id());
        String time = tv_gettime.getText().toString();
        // The time extra is left out when the label is empty, so the preview gets no time value in
        // that case.
        if (!TextUtils.isEmpty(time)) {
            intent.putExtra(FunctionCons.REDBAG_TIME, time);
        }
        startActivity(intent);
    }

    //QQ 预览红包
    private void preViewQQredBag() {
        Intent intent = new Intent(mContext, QQRedBagPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        String charge = et_bag_charge.getText().toString();

        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.bagchar_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_CHARGE, MoneyUtil.getCharge(charge));
        String text = et_wish.getText().toString();
        if (Utils.isEmpty(text)) {
            text = "恭喜发财";
        }

        intent.putExtra(FunctionCons.REDBAG_WISH, text);
        switch (rg_redbag_type.getCheckedRadioButtonId()) {
            // Get mode always marks the packet as received; send mode copies the has-got switch.
            // If neither button is checked, no send flag or received flag is put.
            case R.id.rb_redbag_get:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, false);
                intent.putExtra(FunctionCons.REDBAG_HASGET, true);
                break;
            case R.id.rb_redbag_send:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, true);
                if (sc_hasget.isChecked()) {
                    intent.putExtra(FunctionCons.REDBAG_HASGET, true);
                } else {
                    intent.putExtra(FunctionCons.REDBAG_HASGET, false);
                }
                break;
            default:
                break;
        }
        // Sender is validated before receiver here, the reverse of the WeChat order, so the first
        // toast shown differs when both are missing.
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
        if (!TextUtils.isEmpty(time)) {
            intent.putExtra(FunctionCons.REDBAG_TIME, time);
        }
        startActivity(intent);
    }

    private void showTimeDialog() {
        CustomDatePicker datePicker;
        // The picker range runs from the fixed lower bound up to the current moment, so a future
        // time can't be chosen, and it opens on the current time with seconds enabled.
        datePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Calendar calendar) {
                if (fun_id == 26) {
                    tv_gettime.setText(TimeToStringUtils.getFormatTime(calendar, "MM-dd  HH:mm:ss"));
                } else {
                    tv_gettime.setText(TimeToStringUtils.getFormatTime(calendar, "M月d日 HH:mm"));
                }
            }
        }, "2010-01-01 00:00:00", TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        datePicker.show(TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        datePicker.showSecondTime(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so the previous user stays in
        // place.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 3:
                    zfbNumber = getZfbRedBagNumber();
                    // The is_zfb_person_id flag, not fun_id, decides which model resolves
                    // person_id and which field is replaced; a missing id falls back to -1 and is
                    // looked up as is.
                    if (data.getBooleanExtra("is_zfb_person_id", false)) {
                        zfb_user_get = zfbShopUserModel.GetDataByID(data.getLongExtra("person_id", -1));
                        setZfbGetView();
                    } else {
                        user_get = shopUserModel.getUserById(data.getLongExtra("person_id", -1));
                        setGetUserView();
                    }
                    break;
                case 2:
                    zfbNumber = getZfbRedBagNumber();
                    if (data.getBooleanExtra("is_zfb_person_id", false)) {
                        // Each new user pick also regenerates the branch 26 number, so a changed
                        // sender or receiver gets a new number in its preview.
                        zfb_usersend = zfbShopUserModel.GetDataByID(data.getLongExtra("person_id", -1));
                        setZfbSendView();
                    } else {
                        user_send = shopUserModel.getUserById(data.getLongExtra("person_id", -1));
                        setSendUserView();
                    }

                    break;
            }
        }
    }

    /**
     * Same fallback as setGetUserView, but it reads zfb_user_get; it shares the same avatar and
     * name views, so the last setter called decides what is shown.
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
