package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;

/**
 * The WeChat voice call in progress: the other's avatar and name (person_id) and the call length
 * (FunctionCons.TIME).
 */
public class WxALoneVoicePreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_voice_preview;
    }

    @Override
    protected void initView() {
        initStatusBar(R.color.wx_shipingstatubair);
        findViewById(R.id.iv_finish).setOnClickListener(v -> finish());
        findViewById(R.id.ll_hangup).setOnClickListener(v -> finish());
        JumpVip();
    }

    @Override
    protected void onResume() {
        // JumpVip runs in initView and again on every resume, before super.onResume.
        JumpVip();
        super.onResume();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        // With no person_id the lookup uses -1. When no user is found, the avatar and name keep
        // their layout defaults.
        ShopUserBean user = ShopUserModel.getInstance(mContext).getUserById(getIntent().getLongExtra("person_id", -1));
        if (user != null) {
            // The time text is set whether or not the user was found.
            trySetImage(findViewById(R.id.iv_usericon), user.getImage());
            ((TextView) findViewById(R.id.tv_username)).setText(user.getName());
        }
        ((TextView) findViewById(R.id.tv_call_time)).setText(getIntent().getStringExtra(FunctionCons.TIME));
    }
}
