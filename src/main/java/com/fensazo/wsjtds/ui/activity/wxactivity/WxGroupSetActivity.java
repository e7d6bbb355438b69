/*
 * Keeps the group's name, member ids, name switch and background in one GroupInfoBean, which
 * saveInfo rewrites in full from the current widgets plus a given member id string. Member ids are
 * stored as one string with each id followed by "&". saveData passes the stored ids unchanged,
 * removal passes a rebuilt string and addition an appended one. refresh redraws the members line,
 * the sender, the background and the message list after each save, message change and resume.
 * user3 is the sender for addMsg and is changed through OnItemClick.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.Gson;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.ChatMsgGroupViewAdapter;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.GroupInfoBean;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxRedBagBean;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.model.MsgGroupModel;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.dialog.BottomDialog;
import com.fensazo.wsjtds.ui.interfaces.OnDialogClickListener;
import com.fensazo.wsjtds.ui.interfaces.OnGroupItemClick;
import com.fensazo.wsjtds.util.TimeToStringUtils;

import java.util.List;

/**
 * 微信群聊: the group's name, members (the first is oneself), member names shown or not and chat
 * background, kept by GroupInfoModel, and its messages, shown as ChatMsgGroupViewAdapter draws
 * them. Messages are added for the picked sender (user3) from the input box and its buttons;
 * system notices and forwarded articles go through their own screens.
 */
public class WxGroupSetActivity extends Base2Activity implements OnGroupItemClick, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private GroupInfoModel infoModel;
    private MsgGroupModel groupModel;
    private ListView lv_chat;
    private EditText et_input, et_group_name;
    private SwitchCompat sc_show_name;
    /**
     * Null or empty means no background; refresh then clears the image.
     */
    private String bgPath;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_set;
    }

    @Override
    protected void initView() {
        initStatusBar();
        setTitle("微信群聊", "清空", v -> ShowTipDialog("温馨提示", "此操作会清空全部群聊消息", new OnDialogClickListener() {
            @Override
            public void OnDialogOK() {
                groupModel.deleteAllBean();
                refresh();
            }

            @Override
            public void OnDialogExit() {
            }
        }));
        lv_chat = findViewById(R.id.lv_chat);
        et_input = findViewById(R.id.et_chat_input);
        et_group_name = findViewById(R.id.et_group_name);
        sc_show_name = findViewById(R.id.sc_show_name);
        // The group has no transfer or group-invite bubble.
        findViewById(R.id.bt_msg_transfer).setVisibility(View.GONE);
        findViewById(R.id.bt_msg_group).setVisibility(View.GONE);
        ViewGroup buttons = findViewById(R.id.gl_chat_buttons);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Every grid child reports to onClick, including the two hidden buttons, which can no
            // longer be tapped.
            buttons.getChildAt(i).setOnClickListener(this);
        }
        // The chosen member comes back through OnItemClick and becomes the sender.
        findViewById(R.id.ll_setdata).setOnClickListener(v -> showGroupUserChose(infoModel.getShopUserList(), this));
        findViewById(R.id.bt_member_add).setOnClickListener(v -> startActivityForResult(new Intent(mContext, PersonListActivity.class), 1));
        // The id string is rebuilt without the chosen member, e.g. "4&7&9&" with 7 removed becomes
        // "4&9&"; Long.equals compares the ids by value.
        findViewById(R.id.bt_member_remove).setOnClickListener(v -> showGroupUserChose(infoModel.getShopUserList(), (num, userId) -> {
            StringBuilder ids = new StringBuilder();
            for (ShopUserBean user : infoModel.getShopUserList()) {
                if (!user.get_id().equals(userId)) {
                    ids.append(user.get_id()).append("&");
                }
            }
            saveInfo(ids.toString());
        }));
        findViewById(R.id.ll_group_bg).setOnClickListener(v -> {
            BottomDialog dialog = new BottomDialog(mContext, R.layout.dialog_change_bg_layout, new int[]{R.id.ll_group_default_bg, R.id.ll_group_change_bg});
            dialog.setOnBottomItemClickListener((bottomDialog, view) -> {
                if (view.getId() == R.id.ll_group_change_bg) {
                    // Code 2 returns through onActivityResult as the new background path.
                    getMediaImage(2);
                } else {
                    // The default choice stores an empty path, which refresh shows as no
                    // background.
                    bgPath = "";
                    saveData();
                }
            });
            dialog.show();
            dialog.setText(R.id.textView15, "修改聊天背景");
        });
        // Each flip of the switch is stored at once.
        sc_show_name.setOnCheckedChangeListener((buttonView, isChecked) -> saveData());
        lv_chat.setOnItemClickListener(this);
        lv_chat.setOnItemLongClickListener(this);
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        infoModel = GroupInfoModel.getInstance(mContext);
        groupModel = MsgGroupModel.getInstance(mContext);
        GroupInfoBean info = infoModel.getGroupInfo();
        et_group_name.setText(info.getGroup_name());
        bgPath = info.getChat_background_path();
        sc_show_name.setChecked(info.isIs_show_name());
        List<ShopUserBean> users = infoModel.getShopUserList();
        // The sender starts as the first member, oneself, or null when the group has no members.
        user3 = users.isEmpty() ? null : users.get(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Storing on pause also keeps edits to the name field, which has no listener of its own.
        saveData();
    }

    private void refresh() {
        List<ShopUserBean> users = infoModel.getShopUserList();
        // For members A, B and C this gives "群成员(3)：A(我) B C ". Only the list's first entry is
        // marked, and it is matched by reference.
        StringBuilder names = new StringBuilder("群成员(" + users.size() + ")：");
        for (ShopUserBean user : users) {
            names.append(user.getName()).append(user == users.get(0) ? "(我) " : " ");
        }
        ((TextView) findViewById(R.id.tv_group_members)).setText(names);
        trySetImage(findViewById(R.id.iv_include_image), getUserImage(user3));
        ((TextView) findViewById(R.id.tv_include_name)).setText(getUserName(user3));
        ImageView iv_bg = findViewById(R.id.iv_chat_bg);
        if (bgPath == null || bgPath.isEmpty()) {
            iv_bg.setImageDrawable(null);
        } else {
            trySetImage(iv_bg, bgPath);
        }
        lv_chat.setAdapter(new ChatMsgGroupViewAdapter(mContext, groupModel.GetDatas(),
                users.isEmpty() ? new ShopUserBean() : users.get(0)));
        lv_chat.setSelection(groupModel.GetDatas().size() - 1);
    }

    /**
     * Stores the group's name, member-name switch and background with its members.
     */
    @Override
    protected void saveData() {
        saveInfo(infoModel.getGroupInfo().getUser_ids());
    }

    private void saveInfo(String userIds) {
        GroupInfoBean info = infoModel.getGroupInfo();
        // The bean keeps the stored id so the single group row is replaced, and the widgets are
        // read at call time, so every save also captures the current name, switch and background.
        infoModel.update(new GroupInfoBean(info.get_id(), et_group_name.getText().toString(), userIds,
                sc_show_name.isChecked(), bgPath));
        refresh();
    }

    /**
     * The picked member sends the next messages.
     */
    @Override
    public void OnItemClick(int num, Long userId) {
        // Later messages are sent as this member, while already stored messages keep their own
        // sender.
        user3 = ShopUserModel.getInstance(mContext).getUserById(userId);
        refresh();
    }

    @Override
    public void onClick(View view) {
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
                if (!input.matches("[1-9]\\d?") || Integer.parseInt(input) > 60) {
                    showToastShort("请输入语音秒数（1-60）");
                } else {
                    addMsg("[语音]", input, null);
                }
                break;
            case R.id.bt_msg_redbag:
                addMsg("[发红包]", new Gson().toJson(new WxRedBagBean(input.isEmpty() ? getString(R.string.gognxifacai) : input)), null);
                break;
            case R.id.bt_msg_getredbag:
                addMsg("[收红包]", "", null);
                break;
            case R.id.bt_msg_getmoney:
                // The group's bubble shows the amount as whole yuan.
                if (!input.matches("\\d+")) {
                    showToastShort("请输入整数金额");
                } else {
                    addMsg("[收钱]", input, null);
                }
                break;
            case R.id.bt_msg_time:
                addMsg("[时间]", input.isEmpty() ? TimeToStringUtils.getCurrentTime("HH:mm") : input, null);
                break;
            case R.id.bt_msg_voicecall:
                addMsg("[语音聊天]", input.isEmpty() ? "已取消" : input, null);
                break;
            case R.id.bt_msg_videocall:
                addMsg("[视频聊天]", input.isEmpty() ? "已取消" : input, null);
                break;
            case R.id.bt_msg_image:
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
            case R.id.bt_msg_system:
                openEditor(WxSystemActivity.class, -1);
                break;
            case R.id.bt_msg_transmit:
                openEditor(WxTransmitSetActivity.class, -1);
                break;
        }
    }

    /**
     * Adds a message of the picked sender; a time row belongs to nobody.
     */
    private void addMsg(String mold, String text, String other) {
        // Time rows store no sender, and neither does any message added while no sender is set.
        Long uid = user3 == null || "[时间]".equals(mold) ? null : user3.get_id();
        groupModel.addMsgGroupBean(new MsgGroupBean(null, 1, mold, text, uid, false, other));
        et_input.setText("");
        refresh();
    }

    private void openEditor(Class<?> cls, long id) {
        Intent intent = new Intent(mContext, cls);
        // chat_wx_group tells the shared editors which chat the message belongs to.
        intent.putExtra("chat_type", "chat_wx_group");
        intent.putExtra("chat_msg_id", id);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes GetDatas directly, relying on the adapter keeping its order.
        MsgGroupBean bean = groupModel.GetDatas().get(position);
        if ("[系统提示]".equals(bean.getMold())) {
            openEditor(WxSystemActivity.class, bean.get_id());
        } else if ("[转发]".equals(bean.getMold())) {
            openEditor(WxTransmitSetActivity.class, bean.get_id());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is captured before the dialog opens, so OK deletes the pressed row.
        Long msgId = groupModel.GetDatas().get(position).get_id();
        ShowTipDialog("删除消息", "确定删除这条消息吗？", new OnDialogClickListener() {
            @Override
            public void OnDialogOK() {
                groupModel.DeleteBeanById(msgId);
                refresh();
            }

            @Override
            public void OnDialogExit() {
            }
        });
        // Consumes the long press so no item click follows it.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String input = et_input.getText().toString().trim();
        switch (requestCode) {
            case 1:
                // The first member added is oneself.
                String ids = infoModel.getGroupInfo().getUser_ids();
                long personId = data.getLongExtra("person_id", -1L);
                // Wrapping with a leading "&" makes every id sit between two "&": for ids "4&17&",
                // adding 7 searches "&4&17&" for "&7&", finds none and stores "4&17&7&", while
                // adding 17 finds "&17&" and changes nothing. With no ids yet the search fails and
                // the new id starts the string.
                if (!("&" + ids).contains("&" + personId + "&")) {
                    saveInfo((ids == null ? "" : ids) + personId + "&");
                }
                break;
            case 2:
                // The picked image path becomes the background and is stored at once with the
                // other group fields.
                bgPath = getImagePath(data);
                saveData();
                break;
            case 3:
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
