package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.NewFriendBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.WxNewFriendModel;

/**
 * Adds an entry of the WeChat "new friends" list, or edits or deletes the one given as
 * "chat_msg_id": the role, waiting for verification or added, from the last three days or
 * earlier, and the greeting.
 */
public class WxNewFriendAddActivity extends BaseActivity {
    private WxNewFriendModel friendModel;
    private long id;
    private ShopUserBean user;
    private RadioGroup rg_state;
    private SwitchCompat sc_three;
    private EditText et_tip;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_new_friend_add;
    }

    @Override
    protected void initView() {
        initStatusBar();
        setTitle("新的朋友", "确定", v -> saveData());
        rg_state = findViewById(R.id.rg_friend_state);
        sc_three = findViewById(R.id.sc_include_swithbar);
        ((TextView) findViewById(R.id.tv_include_text)).setText("三天前");
        et_tip = findViewById(R.id.et_add_tip);
        ((TextView) findViewById(R.id.tv_include_type)).setText("好友");
        findViewById(R.id.ll_setdata).setOnClickListener(v -> showUserEditDialog(user, 1));
        findViewById(R.id.bt_delete).setOnClickListener(v -> {
            // The button is hidden for a new entry, so only a stored id is deleted.
            friendModel.DeleteBeanById(id);
            finish();
        });
    }

    @Override
    protected void initData() {
        friendModel = WxNewFriendModel.getInstance(mContext);
        // -1, the value when the extra is absent, means a new entry.
        id = getIntent().getLongExtra("chat_msg_id", -1L);
        NewFriendBean bean = friendModel.GetDataByID(id);
        if (bean != null) {
            user = ShopUserModel.getInstance(mContext).getUserById(bean.getUid());
            rg_state.check(bean.getIs_wait() ? R.id.rb_friend_wait : R.id.rb_friend_added);
            sc_three.setChecked(bean.is_three());
            et_tip.setText(bean.getAdd_tip());
        } else {
            // A new entry starts with a random role, waiting for verification, and no delete
            // button.
            user = ShopUserModel.getInstance(mContext).getRandomUser();
            rg_state.check(R.id.rb_friend_wait);
            findViewById(R.id.bt_delete).setVisibility(View.GONE);
        }
        setUserView();
    }

    private void setUserView() {
        trySetImage(findViewById(R.id.iv_include_image), user == null ? String.valueOf(R.mipmap.headportrait) : user.getImage());
        ((TextView) findViewById(R.id.tv_include_name)).setText(user == null ? null : user.getName());
    }

    private void saveData() {
        if (user == null) {
            showToastShort(getString(R.string.user_null));
            return;
        }
        // With id -1 the _id is null and the bean goes to Addbean; any other id updates that
        // entry. Waiting is true only while its radio button is checked.
        NewFriendBean bean = new NewFriendBean(id == -1 ? null : id, user.get_id(),
                rg_state.getCheckedRadioButtonId() == R.id.rb_friend_wait, sc_three.isChecked(), et_tip.getText().toString());
        if (id == -1) {
            friendModel.Addbean(bean);
        } else {
            friendModel.Update(bean);
        }
        finish();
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
