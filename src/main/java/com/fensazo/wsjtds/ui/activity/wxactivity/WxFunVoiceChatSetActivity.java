/*
 * Sets up a one-to-one voice call preview from three choices: a sender, a mode (not yet connected
 * or in call), and the input that mode uses. The waiting mode takes an optional text; the in-call
 * mode takes a call duration. initData checks the left button, sets the seek bar range and picks a
 * random sender, and the radio listener shows only the input for the chosen mode. The preview
 * button sends the sender id, that input and fun_id to one of two preview screens.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxALoneVoicePreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneVoiceWaitingPreviewActivity;
import com.fensazo.wsjtds.util.TimeToStringUtils;

public class WxFunVoiceChatSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private ImageView iv_usericon;
    private TextView tv_username;
    /**
     * Sender for the preview; the user picker result replaces it, and either preview needs it to
     * be set.
     */
    private ShopUserBean shopUserBean;
    private RadioGroup radioGroup;
    private TextView tv_call_time;
    private SeekBar sb_calltime;
    /**
     * Optional text for the waiting screen, sent only when it is not blank.
     */
    private TextView et_msg_yingyue;

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_wx_voicecall));
        initStatusBar();
        iv_usericon = findViewById(R.id.iv_include_image);
        tv_username = findViewById(R.id.tv_include_name);
        radioGroup = findViewById(R.id.rg_include);
        sb_calltime = findViewById(R.id.sb_include_sekbar);
        tv_call_time = findViewById(R.id.tv_include_tv_time);
        et_msg_yingyue = findViewById(R.id.et_msg_yingyue);
        TextView state_set_text = findViewById(R.id.tv_rbinclude_text);
        state_set_text.setText(R.string.type_choose);
        TextView calltime_set_text = findViewById(R.id.tv_include_sekbar_text);
        calltime_set_text.setText(R.string.call_time);
        RadioButton rb_left = findViewById(R.id.rb_include_left);
        rb_left.setText(R.string.not_line);
        RadioButton rb_right = findViewById(R.id.rb_include_right);
        rb_right.setText(R.string.calling);
        TextView tv_choose_other = findViewById(R.id.tv_include_type);
        tv_choose_other.setText(R.string.choose_other);

        radioGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.ll_setdata).setOnClickListener(v -> {
            // Request code 1 matches the branch in onActivityResult that swaps in the chosen
            // person.
            showUserEditDialog(shopUserBean, 1);
        });
        sb_calltime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is rewritten on each progress change, and its text, not the progress
                // value, is what the in-call preview receives under FunctionCons.TIME.
                tv_call_time.setText(TimeToStringUtils.getTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        findViewById(R.id.bt_previews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview starts only if the disclaimer flag is already true at the time of
                // the tap.
                showDisclaimer();
                if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                    preView();
                }
            }
        });
    }

    private void preView() {
        // Left opens the waiting screen, right the in-call screen; both stop with a toast if no
        // sender is set.
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        switch (checkedRadioButtonId) {
            case R.id.rb_include_left:
                if (shopUserBean == null) {
                    showToastShort(getString(R.string.set_senduser));
                    return;
                }
                Intent waitingIntent = new Intent(mContext, WxAloneVoiceWaitingPreviewActivity.class);
                waitingIntent.putExtra("person_id",shopUserBean.get_id());
                // The text is trimmed, and an all-blank entry adds no extra, so the waiting
                // preview then gets no value for that key.
                if (!TextUtils.isEmpty(et_msg_yingyue.getText().toString().trim())){
                    waitingIntent.putExtra("wx_alonevoice_yingyue",et_msg_yingyue.getText().toString().trim());
                }
                waitingIntent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1L));

                startActivity(waitingIntent);
                break;
            case R.id.rb_include_right:
                if (shopUserBean == null) {
                    showToastShort(getString(R.string.set_senduser));
                    return;
                }
                Intent callIntent = new Intent(mContext, WxALoneVoicePreviewActivity.class);
                callIntent.putExtra("person_id",shopUserBean.get_id());
                callIntent.putExtra(FunctionCons.TIME,tv_call_time.getText().toString());
                callIntent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1L));

                startActivity(callIntent);
                break;
        }
    }

    @Override
    protected void initData() {
        // Starts in waiting mode; the views used here come from initView, so initView must run
        // first.
        radioGroup.check(R.id.rb_include_left);
        sb_calltime.setMax(3599);
        // A random sender is preselected, so the preview can start without opening the picker
        // unless the model returns none.
        shopUserBean = ShopUserModel.getInstance(mContext).getRandomUser();
        setSenderView();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_fun_voice_chat_set;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the input that the chosen preview reads stays visible: the waiting mode hides the
        // call time row, and the in-call mode hides the text field.
        switch (checkedId) {
            case R.id.rb_include_left:
                findViewById(R.id.call_time).setVisibility(View.GONE);
                et_msg_yingyue.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_include_right:
                findViewById(R.id.call_time).setVisibility(View.VISIBLE);
                et_msg_yingyue.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Without a sender, the default head image and an empty name are shown.
     */
    private void setSenderView() {
        if (shopUserBean != null) {
            trySetImage(iv_usericon, shopUserBean.getImage());
            tv_username.setText(shopUserBean.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_usericon);
            tv_username.setText(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data and request code 1 changes the sender; a missing id is
        // looked up as -1, and a null result shows the default avatar.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) {
                shopUserBean = ShopUserModel.getInstance(mContext).getUserById(data.getLongExtra("person_id", -1L));
                setSenderView();
            }
        }

    }
}
