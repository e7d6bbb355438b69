/*
 * Every change to the messages goes through MsgAloneModel and is followed by refresh, which
 * rebuilds the list adapter from GetDatas and scrolls to its last row, so the list mirrors the
 * stored data. onClick reads the trimmed input once and sends each button either straight to
 * addMsg, to an image or person picker whose result returns through onActivityResult under codes 3
 * to 6, or to the system and forward editors. The roles in user1 and user2 are chosen at random
 * when missing, reloaded by id in onResume and written to preferences by saveData.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.ChatMsgViewAdapter;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.bean.TransferBean;
import com.fensazo.wsjtds.bean.WxRedBagBean;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.interfaces.OnDialogClickListener;
import com.fensazo.wsjtds.util.ImageUtils;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.SPUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.util.WxGroupImageFactory;

/**
 * 微信单聊: the one-to-one chat between user1 (right, oneself) and user2 (left), shown as
 * ChatMsgViewAdapter draws it. Each kind of message is added from the input box and its button,
 * system notices and forwarded articles through their own screens; a tap on one of those edits
 * it, a long press deletes any message.
 */
public class WxAloneSetActivity extends Base2Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Set in initData; the clear and delete dialogs and refresh all read it.
     */
    private MsgAloneModel aloneModel;
    private ListView lv_chat;
    private EditText et_input;
    private RadioGroup rg_sender;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_set;
    }

    @Override
    protected void initView() {
        initStatusBar();
        setTitle("微信单聊", "清空", v -> ShowTipDialog("温馨提示", "此操作会清空全部聊天消息", new OnDialogClickListener() {
            @Override
            public void OnDialogOK() {
                aloneModel.deleteAllBean();
                refresh();
            }

            @Override
            public void OnDialogExit() {
            }
        }));
        lv_chat = findViewById(R.id.lv_chat);
        et_input = findViewById(R.id.et_chat_input);
        rg_sender = findViewById(R.id.rg_sender);
        // The numbers 1 and 2 match the cases in onActivityResult that replace user1 and user2.
        findViewById(R.id.ll_user_right).setOnClickListener(v -> showUserEditDialog(user1, 1));
        findViewById(R.id.ll_user_left).setOnClickListener(v -> showUserEditDialog(user2, 2));
        ViewGroup buttons = findViewById(R.id.gl_chat_buttons);
        // Every child of the button grid reports to onClick, which switches on the view id; a
        // child whose id has no case does nothing.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).setOnClickListener(this);
        }
        lv_chat.setOnItemClickListener(this);
        lv_chat.setOnItemLongClickListener(this);
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        aloneModel = MsgAloneModel.getInstance(mContext);
        // New messages start on oneself's side.
        rg_sender.check(R.id.rb_send_right);
        // Until the roles are picked, two random ones chat.
        if (user1 == null || user2 == null) {
            ShopUserModel userModel = ShopUserModel.getInstance(mContext);
            user1 = user1 == null ? userModel.getRandomUser() : user1;
            user2 = user2 == null ? userModel.getRandomUser() : user2;
            // Saved only when a role had to be filled in, so the random picks survive the next
            // start.
            saveData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Roles edited in their editor and messages saved by the system and forward screens show
        // on return.
        ShopUserModel userModel = ShopUserModel.getInstance(mContext);
        // Reloading by id lets changes made in the role editor show after returning; a missing
        // role stays null.
        user1 = user1 == null ? null : userModel.getUserById(user1.get_id());
        user2 = user2 == null ? null : userModel.getUserById(user2.get_id());
        refresh();
    }

    private void refresh() {
        trySetImage(findViewById(R.id.iv_user_right), getUserImage(user1));
        ((TextView) findViewById(R.id.tv_user_right)).setText(getUserName(user1));
        trySetImage(findViewById(R.id.iv_user_left), getUserImage(user2));
        ((TextView) findViewById(R.id.tv_user_left)).setText(getUserName(user2));
        lv_chat.setAdapter(new ChatMsgViewAdapter(mContext, aloneModel.GetDatas(), getUserImage(user1), getUserImage(user2),
                getUserName(user1), getUserName(user2), ""));
        // Scrolls to the newest message, which is the last entry of GetDatas.
        lv_chat.setSelection(aloneModel.GetDatas().size() - 1);
    }

    /**
     * Keeps the two roles for this screen and the system notice screen.
     */
    @Override
    protected void saveData() {
        // -1 is stored for a missing role; the other role's name is stored next to its id.
        SPUtil.put(mContext, "person_1_id", user1 == null ? -1L : user1.get_id());
        SPUtil.put(mContext, "person_2_id", user2 == null ? -1L : user2.get_id());
        SPUtil.put(mContext, "person_2_n", getUserName(user2));
    }

    @Override
    public void onClick(View view) {
        // Read once and trimmed, so an input of spaces only counts as empty in every case below.
        String input = et_input.getText().toString().trim();
        switch (view.getId()) {
            case R.id.bt_msg_text:
                if (input.isEmpty()) {
                    showToastShort(getString(R.string.mst_not_null));
                } else {
                    addMsg("[文本]", input, null);
                }
                break;
            case R.id.bt_msg_voice:
                // The pattern takes 1 to 99 without a leading zero and the second test cuts it to
                // 60: "7" and "60" pass, "61" and "05" fail. Because the pattern is checked first,
                // parseInt only ever sees digits.
                if (!input.matches("[1-9]\\d?") || Integer.parseInt(input) > 60) {
                    showToastShort("请输入语音秒数（1-60）");
                } else {
                    addMsg("[语音]", input, null);
                }
                break;
            case R.id.bt_msg_redbag:
                // An empty input gives the red packet the default greeting string.
                addMsg("[发红包]", new Gson().toJson(new WxRedBagBean(input.isEmpty() ? getString(R.string.gognxifacai) : input)), null);
                break;
            case R.id.bt_msg_getredbag:
                addMsg("[收红包]", "", null);
                break;
            case R.id.bt_msg_transfer:
            case R.id.bt_msg_getmoney:
                // Accepts whole numbers or up to two decimals: "12", "12.5" and "12.50" pass,
                // "12.", ".5" and "1.234" fail. Both buttons share this check and differ only in
                // the message kind.
                if (!input.matches("\\d+(\\.\\d{1,2})?")) {
                    showToastShort(getString(R.string.charge_notnull));
                } else {
                    addMsg(view.getId() == R.id.bt_msg_transfer ? "[转账]" : "[收钱]",
                            new Gson().toJson(new TransferBean(MoneyUtil.getCharge(input), null)), null);
                }
                break;
            case R.id.bt_msg_time:
                // An empty input stamps the current hour and minute; anything else is stored as
                // typed.
                addMsg("[时间]", input.isEmpty() ? TimeToStringUtils.getCurrentTime("HH:mm") : input, null);
                break;
            case R.id.bt_msg_voicecall:
                addMsg("[语音聊天]", input.isEmpty() ? "已取消" : input, null);
                break;
            case R.id.bt_msg_videocall:
                addMsg("[视频聊天]", input.isEmpty() ? "已取消" : input, null);
                break;
            case R.id.bt_msg_image:
                // Codes 4, 5 and 6 return through onActivityResult as picture, emoji and video
                // messages.
                getMediaImage(4);
                break;
            case R.id.bt_msg_emoji:
                getMediaImage(5);
                break;
            case R.id.bt_msg_video:
                getMediaImage(6);
                break;
            case R.id.bt_msg_card:
                startActivityForResult(new Intent(mContext, PersonListActivity.class), 3);
                break;
            case R.id.bt_msg_group:
                if (input.isEmpty()) {
                    showToastShort(getString(R.string.set_group_name));
                } else {
                    // A generated bitmap is written to an internal file whose path becomes the
                    // message text, while the group name from the input goes into the extra field.
                    addMsg("[邀请入群]", ImageUtils.writeBitmapToInternalFile(mContext,
                            new WxGroupImageFactory(mContext).getRandom9Bitmap(50, 50, 2, 2), 100), input);
                }
                break;
            case R.id.bt_msg_system:
                // -1 is passed where onItemClick passes the id of an existing message.
                openEditor(WxSystemActivity.class, -1);
                break;
            case R.id.bt_msg_transmit:
                openEditor(WxTransmitSetActivity.class, -1);
                break;
        }
    }

    /**
     * Adds a message on the side picked below the chat: oneself is 1, the other -1.
     */
    private void addMsg(String mold, String text, String other) {
        // The side is read at the moment of adding, so switching the radio button only affects
        // later messages.
        int num = rg_sender.getCheckedRadioButtonId() == R.id.rb_send_right ? 1 : -1;
        aloneModel.addMsgAloneBean(new MsgAloneBean(null, num, mold, text, false, 1, other));
        // The input is emptied after each add so the next message starts blank.
        et_input.setText("");
        refresh();
    }

    private void openEditor(Class<?> cls, long id) {
        Intent intent = new Intent(mContext, cls);
        // The editors receive chat_wx_alone here, while the group screen passes chat_wx_group.
        intent.putExtra("chat_type", "chat_wx_alone");
        intent.putExtra("chat_msg_id", id);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes GetDatas directly, which relies on the adapter showing the rows in
        // that same order.
        MsgAloneBean bean = aloneModel.GetDatas().get(position);
        if ("[系统提示]".equals(bean.getMold())) {
            openEditor(WxSystemActivity.class, bean.get_id());
        } else if ("[转发]".equals(bean.getMold())) {
            openEditor(WxTransmitSetActivity.class, bean.get_id());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is taken now, so the dialog deletes the row that was pressed.
        Long msgId = aloneModel.GetDatas().get(position).get_id();
        ShowTipDialog("删除消息", "确定删除这条消息吗？", new OnDialogClickListener() {
            @Override
            public void OnDialogOK() {
                aloneModel.DeleteBeanById(msgId);
                refresh();
            }

            @Override
            public void OnDialogExit() {
            }
        });
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data add or change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The current input supplies the extra field for card and video messages.
        String input = et_input.getText().toString().trim();
        switch (requestCode) {
            case 1:
                user1 = ShopUserModel.getInstance(mContext).getUserById(data.getLongExtra("person_id", -1L));
                saveData();
                break;
            case 2:
                user2 = ShopUserModel.getInstance(mContext).getUserById(data.getLongExtra("person_id", -1L));
                saveData();
                break;
            case 3:
                // A card message keeps the picked person's id as its text, or "-1" if the extra is
                // missing.
                addMsg("[名片]", String.valueOf(data.getLongExtra("person_id", -1L)), input);
                break;
            case 4:
                addMsg("[图片]", getImagePath(data), null);
                break;
            case 5:
                addMsg("[表情]", getImagePath(data), null);
                break;
            case 6:
                // A video with no typed length gets "00:15".
                addMsg("[视频]", getImagePath(data), input.isEmpty() ? "00:15" : input);
                break;
        }
    }
}
