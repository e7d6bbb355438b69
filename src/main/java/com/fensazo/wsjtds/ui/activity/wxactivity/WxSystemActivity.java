/*
 * Lets the user compose a system-notice message for a one-to-one or group chat, then saves it as a
 * new row or as an update of an existing one. initData reads chat_type and chat_msg_id from the
 * Intent and picks the alone or group model. It then relabels or reveals the preset buttons and,
 * when editing, loads the stored text, type and switch state. Each preset button fills et_input
 * and sets system_type to either msg_reback or "other". In group chats the preset text includes
 * names drawn at random from the member list. The title's confirm action calls saveData, which
 * writes through the chosen model and closes the screen.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.model.MsgGroupModel;
import com.fensazo.wsjtds.util.SPUtil;

import java.util.List;
import java.util.Random;

/**
 * 微信系统提示界面类
 */
public class WxSystemActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Type tag stored with a message; only this value makes initData restore the switch from the
     * stored row.
     */
    public static final String MSG_REBACK = "msg_reback";
    private MsgGroupModel groupModel;
    /**
     * Row id being edited, or -1 when a new message is to be added; saveData branches on it.
     */
    private long id;
    /**
     * Reused for each generated text; every branch that appends to it first empties it with
     * delete(0, length).
     */
    private StringBuilder builder;
    /**
     * Group members used for random names. It is only loaded for group chats and otherwise stays
     * null, so getRandomName falls back.
     */
    private List<ShopUserBean> datas;
    private Button bt_1,bt_2,bt_3,bt_4,bt_5,bt_6;
    private EditText et_input;
    /**
     * Static, so it outlives this instance and other classes can see it; initData fills it using
     * the person_1_id preference.
     */
    public static ShopUserBean user1;
    private SwitchCompat sc_reback;
    /**
     * Set in initData to one of the two chat type strings; onClick and saveData both switch on it.
     */
    private String chatType;
    private MsgAloneModel aloneModel;
    /**
     * Null for a new message until a preset button is pressed, and it is saved as is, so typed
     * text with no preset keeps a null type.
     */
    private String system_type;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_system;
    }

    @Override
    protected void initView() {
        initStatusBar();
        setTitle("系统提示","确定",this);
        ((TextView)findViewById(R.id.tv_include_text)).setText("显示\"撤销\"");
        sc_reback = findViewById(R.id.sc_include_swithbar);
        sc_reback.setOnCheckedChangeListener(this);
        bt_1 = findViewById(R.id.bt1);
        bt_1.setOnClickListener(this);
        bt_2 = findViewById(R.id.bt2);
        // bt2 and bt6 are group-only presets and start hidden; initData reveals them for group
        // chats.
        bt_2.setVisibility(View.GONE);
        bt_2.setOnClickListener(this);
        bt_3 = findViewById(R.id.bt3);
        bt_3.setOnClickListener(this);
        bt_4 = findViewById(R.id.bt4);
        bt_4.setOnClickListener(this);
        bt_5 = findViewById(R.id.bt5);
        bt_5.setOnClickListener(this);
        bt_6 = findViewById(R.id.bt6);
        bt_6.setVisibility(View.GONE);
        bt_6.setOnClickListener(this);
        et_input = findViewById(R.id.et_system_text);

    }

    @Override
    protected void initData() {
        chatType ="";
        groupModel = MsgGroupModel.getInstance(mContext);
        id = getIntent().getLongExtra("chat_msg_id",-1);
        // A missing preference yields -1L; SPUtil.get returns an Object, hence the cast.
        user1 = SQLdaoManager.queryShopUserById((long) SPUtil.get(mContext, "person_1_id",-1L));
        builder = new StringBuilder();
        // chat_type must be present because equals is called on the returned string. Any value
        // other than chat_wx_group is treated as a one-to-one chat.
        if(getIntent().getStringExtra("chat_type").equals("chat_wx_group")){
            chatType = "chat_wx_group";
            bt_2.setVisibility(View.VISIBLE);
            bt_6.setVisibility(View.VISIBLE);
            datas = GroupInfoModel.getInstance(mContext).getShopUserList();
            if(id != -1){
                et_input.setText(groupModel.getMsgStringById(id));
                // Keeping the stored type means a save made without pressing a preset keeps the
                // original type.
                system_type = groupModel.getMsgOtherStringById(id);
                if(MSG_REBACK.equals(groupModel.getMsgOtherStringById(id))){
                    system_type = MSG_REBACK;
                    // The switch is restored only for msg_reback messages; for other types it is
                    // left unchanged.
                    sc_reback.setChecked(groupModel.getHasReadById(id));
                }

            }
        }else{
            chatType = "chat_wx_alone";
            aloneModel = MsgAloneModel.getInstance(mContext);
            // One-to-one chats reuse bt1, bt3, bt4 and bt5 under different labels, while bt2 and
            // bt6 stay hidden.
            bt_1.setText(getString(R.string.reback));
            bt_4.setText(getString(R.string.add_friend_tip));
            bt_3.setText(getString(R.string.say_hello));
            bt_5.setText(getString(R.string.stranger));
            if(id != -1){
                et_input.setText(aloneModel.getMsgStringById(id));
                system_type = aloneModel.getMsgOtherStringById(id);
                if(MSG_REBACK.equals(aloneModel.getMsgOtherStringById(id))){
                    system_type = MSG_REBACK;
                    sc_reback.setChecked(aloneModel.getHasReadById(id));
                }
            }

        }


    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt1:
                switch (chatType) {
                    case "chat_wx_group":
                        // Builds "A"邀请"B"加入了群聊 from two independent random picks, so A and B can
                        // be the same member; with a single member, both are that member's name.
                        system_type = "other";
                        builder.delete(0, builder.length());
                        builder.append("\"");
                        builder.append(getRandomName(datas));
                        builder.append("\"");
                        builder.append("邀请");
                        builder.append("\"");
                        builder.append(getRandomName(datas));
                        builder.append("\"");
                        builder.append("加入了群聊");
                        et_input.setText(builder.toString());
                        break;
                    case "chat_wx_alone":
                        // In a one-to-one chat bt1 is the recall notice, so it carries msg_reback
                        // and the switch state is saved along with it.
                        system_type = MSG_REBACK;
                        et_input.setText(R.string.sysyem_reback);
                        break;
                }

                break;
            case R.id.bt2:
                // The type is set before the switch. bt2 is visible only in group chats, where the
                // builder text is rebuilt below.
                system_type = "other";
                switch (chatType) {
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        builder.append("\"");
                        builder.append(getRandomName(datas));
                        builder.append("\"");
                        builder.append("通过扫描");
                        builder.append("\"");
                        builder.append(getRandomName(datas));
                        builder.append("\"");
                        builder.append("分享的二维码加入群聊");
                        break;
                }
                et_input.setText(builder.toString());
                break;
            case R.id.bt3:
                switch (chatType) {
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        builder.append("\"");
                        builder.append(getRandomName(datas));
                        builder.append("\" ");
                        builder.append(getString(R.string.group_reback));
                        et_input.setText(builder.toString());
                        // Quoted member name plus the group recall text; this is the only group
                        // preset tagged msg_reback.
                        system_type = MSG_REBACK;
                        break;
                    case "chat_wx_alone":
                        system_type = "other";
                        et_input.setText(R.string.system_hello);
                        break;
                }
                break;
            case R.id.bt4:
                system_type = "other";
                switch (chatType) {
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        // Unlike the other group presets, the name here has no surrounding quotes.
                        builder.append(getRandomName(datas));
                        builder.append(getString(R.string.change_group_n));
                        break;
                    case "chat_wx_alone":
                        builder.delete(0, builder.length());
                        // Produces add_friend1, then the other party's name in quotes, then
                        // add_friend2. The name comes from the person_2_id user when that user is
                        // found and the name is non-empty.
                        builder.append(getString(R.string.add_friend1));
                        builder.append("\"");
                        try {
                            // The chained getName throws when no user matches the stored id. The
                            // catch then falls back to the stored "person_2_n" string, or the app
                            // name when none is stored.
                            String otherName = SQLdaoManager.queryShopUserById((long) SPUtil.get(mContext, "person_2_id",-1L)).getName();
                            Log.i("测试一下", "===" + otherName);
                            builder.append(TextUtils.isEmpty(otherName) ? (String) SPUtil.get(mContext, "person_2_n", getString(R.string.app_name)) : otherName);
                        } catch (Exception e) {
                            builder.append((String) SPUtil.get(mContext, "person_2_n", getString(R.string.app_name)));
                        }
                        builder.append("\"");
                        builder.append(getString(R.string.add_friend2));
                        break;

                }
                et_input.setText(builder.toString());
                break;
            case R.id.bt5:
                system_type = "other";
                switch (chatType) {
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        builder.append("\"");
                        builder.append(getRandomName(datas));
                        builder.append("\" ");
                        builder.append(getString(R.string.group_secutity));
                        et_input.setText(builder.toString());
                        break;
                    case "chat_wx_alone":
                        // Sets a string resource directly without the builder; system_type was
                        // already set to other above.
                        et_input.setText(R.string.sysyem_mosheng_tip);
                        break;

                }
                break;
            case R.id.bt6:
                system_type = "other";
                switch (chatType) {
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        builder.append("\"");
                        builder.append(getRandomName(datas));
                        builder.append("\" ");
                        builder.append(getString(R.string.group_exit));
                        et_input.setText(builder.toString());
                        break;
                }
                break;
            // Title-bar ids: this activity was passed to setTitle in initView as the listener. The
            // right one saves, and the left one closes without saving.
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                saveData();
                break;
        }
    }

    private void saveData() {
        String systemMsg = et_input.getText().toString();
        // Only an exactly empty string is refused; whitespace-only text is saved.
        if(systemMsg.equals("")){
            showToastShort(getResources().getString(R.string.system_null_tip));
        }else{
            switch (chatType) {
                case "chat_wx_alone":
                    // Editing reuses the same id so the model updates that row; a null id marks a
                    // new row to add.
                    if (id != -1) {
                        // The bean gets the fixed sender label [系统提示], the typed text, the current
                        // switch state and system_type.
                        aloneModel.update(new MsgAloneBean(id, 1, "[系统提示]", systemMsg, sc_reback.isChecked(), 1,system_type));
                    } else {
                        aloneModel.addMsgAloneBean(new MsgAloneBean(null, 1, "[系统提示]", systemMsg, sc_reback.isChecked(), 1,system_type));
                    }
                    break;

                case "chat_wx_group":
                    if (id != -1) {
                        // Compared with the one-to-one bean, the group bean takes an extra null in
                        // the fifth position.
                        groupModel.update(new MsgGroupBean(id, 1, "[系统提示]", systemMsg, null, sc_reback.isChecked(),system_type));
                    } else {
                        groupModel.addMsgGroupBean(new MsgGroupBean(null, 1, "[系统提示]", systemMsg, null, sc_reback.isChecked(),system_type));
                    }
                    break;

            }
            // The screen closes only after a save; the empty-text case above leaves it open.
            finish();
        }
     }

    private String getRandomName(List<ShopUserBean> lists) {
        // A new Random on each call, with each pick made independently; for three members,
        // nextInt(3) gives 0, 1 or 2.
        Random r = new Random();
        if (lists != null && lists.size() > 0) {
            int size = lists.size();
            return lists.get(r.nextInt(size)).getName();
        }
        // A null or empty member list falls back to the app name, so one-to-one chats and empty
        // groups still get text.
        return getString(R.string.app_name);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

}
