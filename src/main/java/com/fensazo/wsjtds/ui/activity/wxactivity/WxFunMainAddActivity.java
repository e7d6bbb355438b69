/*
 * Builds one chat list entry and saves it through MsgWxMainModel. The entry is either a one-to-one
 * chat that reuses the sender's avatar and name, or a group chat with its own name and a generated
 * icon. initData reads the "chat_msg_id" extra to choose between editing and creating, and fills
 * the form. saveMsg validates the form, builds a fresh bean, then updates or adds it and closes
 * the screen. The fields sender, iconPath and bm_groupicon carry state between the user picker,
 * the icon generator and the save, and initData reads views that initView looks up, so initView
 * has to run first.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.MsgWxMainBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.MsgWxMainModel;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.util.ImageUtils;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.util.WxGroupImageFactory;
import com.fensazo.wsjtds.widget.DatePickerWithPart;
import com.fensazo.wsjtds.widget.PermissionDialog;
import com.fensazo.wsjtds.widget.StoragePermissions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WxFunMainAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private ImageView iv_group_icon;
    private EditText et_group_name;
    private EditText et_msg_text;
    private EditText et_msg_num;
    /**
     * Person shown in the sender row; its id is saved as the entry's uid, and for a one-to-one
     * entry its image and name also become the saved icon and name.
     */
    private ShopUserBean sender;
    private MsgWxMainModel mainModel;
    private ImageView iv_sender_icon;
    private RadioGroup rg_choose_type;
    private WxGroupImageFactory imageFactory;
    /**
     * Id of the entry being edited, or -1 when creating; saveMsg applies the same test to choose
     * update or add.
     */
    private Long msg_id;
    private MsgWxMainBean msg_bean;
    /**
     * Saved path of the group icon; null means the bitmap in bm_groupicon still has to be written
     * before a group save.
     */
    private String iconPath;
    private Bitmap bm_groupicon;
    private ConstraintLayout cl_group_icon;
    private TextView tv_send_name;
    private TextView tv_send_time;

    @Override
    protected void initView() {
        initStatusBar();
        // The title bar confirm runs the whole validate-and-save path.
        setTitle(getString(R.string.add_msg), "确定", v -> {
            saveMsg();
        });
        iv_group_icon = findViewById(R.id.iv_group_icon);
        iv_sender_icon = findViewById(R.id.iv_include_image);
        et_group_name = findViewById(R.id.et_group_name);
        et_msg_text = findViewById(R.id.et_msg_text);
        et_msg_num = findViewById(R.id.et_msg_num);
        tv_send_time = findViewById(R.id.tv_group_set_name);

        rg_choose_type = findViewById(R.id.rg_charge);
        cl_group_icon = findViewById(R.id.cl_group_icon);
        tv_send_name = findViewById(R.id.tv_include_name);
        rg_choose_type.setOnCheckedChangeListener(this);
        findViewById(R.id.cl_group_icon).setOnClickListener(v -> changeGroupIcon());
        // Request code 1 is the one onActivityResult checks before reading the chosen person id.
        findViewById(R.id.ll_setdata).setOnClickListener(v -> showUserEditDialog(sender, 1));
        findViewById(R.id.cl_redbag_gettime).setOnClickListener(v -> {
            showTimeChoseDialog();
        });
    }

    private void showTimeChoseDialog() {
        // The picker opens at the current date and time and accepts values from the fixed earliest
        // date up to now; the chosen calendar and part become the list-style time text, which
        // saveMsg stores exactly as shown.
        String nowdate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        DatePickerWithPart datePicker = new DatePickerWithPart(mContext, new DatePickerWithPart.ResultHandler() {
            @Override
            public void handle(String time, Calendar calendar, String state) {
                tv_send_time.setText(TimeToStringUtils.getWxMainPageTimeString(calendar, state));
            }
        }, "2012-1-1 01:01", TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm"), -1);
        datePicker.setIsLoop(true);
        datePicker.show(nowdate);

    }

    /**
     * Clearing iconPath makes the next group save write this newly generated bitmap to a file,
     * instead of reusing the stored icon path. Each tap replaces the previous bitmap.
     */
    private void changeGroupIcon() {
        iconPath = null;
        if (imageFactory == null) {
            imageFactory = new WxGroupImageFactory(mContext);
        }
        bm_groupicon = imageFactory.getRandom9Bitmap(50, 50, 2, 2);
        iv_group_icon.setImageBitmap(bm_groupicon);
    }


    /**
     * Checks run in order: text, time, sender, then the group fields. Each failure shows a toast
     * and returns before anything is stored, so the screen stays open; only a complete pass
     * reaches the add or update and finish().
     */
    private void saveMsg() {
        String msg_text = et_msg_text.getText().toString();
        if (msg_text.isEmpty()) {
            showToastShort(getString(R.string.mst_not_null));
            return;
        }
        String sendTime = tv_send_time.getText().toString();
        if (sendTime.isEmpty()) {
            showToastShort(getString(R.string.msg_time_notnull));
            return;
        }
        if (sender == null) {
            showToastShort(getString(R.string.msg_uid_notnull));
            return;
        }
        // A new bean is built on every save, so only the fields set below reach the model; an
        // edited entry keeps its identity only through msg_id.
        msg_bean = new MsgWxMainBean();
        msg_bean.setMsg_text(msg_text);
        msg_bean.setMsg_sendtime(sendTime);
        msg_bean.setUid(sender.get_id());
        // The count is trimmed only for parsing: blank input gives 0, " 7 " gives 7, and "7a" or
        // spaces only make parseInt throw, which falls back to 99.
        String msg_num = et_msg_num.getText().toString();
        if (msg_num.isEmpty()) {
            msg_bean.setMsg_num(0);
        } else {
            try {
                msg_bean.setMsg_num(Integer.parseInt(msg_num.trim()));
            } catch (Exception e) {
                msg_bean.setMsg_num(99);
                e.printStackTrace();
            }
        }
        // The checked radio button, not which fields are visible, decides the stored type: 0
        // copies the sender's image and name, 1 uses the group name and icon path.
        switch (rg_choose_type.getCheckedRadioButtonId()) {
            case R.id.rb_ship_friend:
                msg_bean.setMsg_icon(sender.getImage());
                msg_bean.setMsg_name(sender.getName());
                msg_bean.setMsg_type(0);
                break;
            case R.id.rb_ship_group:
                String groupName = et_group_name.getText().toString();
                if (groupName.isEmpty()) {
                    showToastShort(getString(R.string.set_group_name));
                    return;
                }
                if (iconPath == null) {
                    if (bm_groupicon == null) {
                        showToastShort(getString(R.string.group_icon));
                        return;
                    }
                    // Without storage permission the save stops after asking for it. The granted
                    // callback only closes the explanation, so the user must tap confirm again
                    // once access is given.
                    if (!XXPermissions.isGranted(mContext, StoragePermissions.Permissions)) {
                        PermissionDialog.showDialog(mContext,"权限使用说明：","储存权限：保存文件");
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
                        return;
                    }
                    // Writes at quality 100. The returned path is kept in iconPath, so another
                    // save reuses this file instead of writing it again.
                    iconPath = ImageUtils.writeBitmapToInternalFile(mContext, bm_groupicon, 100);
                }

                msg_bean.setMsg_icon(iconPath);
                msg_bean.setMsg_name(groupName);
                msg_bean.setMsg_type(1);
                break;
        }
        // An id other than -1 overwrites the stored entry with this bean; otherwise the id is
        // cleared so the model adds it as new.
        if (msg_id != -1) {
            msg_bean.set_id(msg_id);
            mainModel.update(msg_bean);
        } else {
            msg_bean.set_id(null);
            mainModel.addNewMsg(msg_bean);
        }
        finish();
    }

    @Override
    protected void initData() {
        mainModel = MsgWxMainModel.getInstance(mContext);
        // -1 is the default when the list opens this screen without an id, which is the create
        // path.
        msg_id = getIntent().getLongExtra("chat_msg_id", -1L);
        if (msg_id != -1) {
            // If the id no longer resolves to an entry, a random sender is still chosen, but the
            // form stays empty, no radio button is checked and the sender row is not refreshed.
            msg_bean = mainModel.getMsgById(msg_id);
            if (msg_bean != null) {
                sender = ShopUserModel.getInstance(mContext).getUserById(msg_bean.getUid());
            } else {
                sender = ShopUserModel.getInstance(mContext).getRandomUser();
            }
            // A non-null path lets a group entry be saved again with its stored icon, without
            // generating a new one. A friend entry stores its sender's avatar, not a group icon.
            iconPath = "";
            if (msg_bean != null) {
                iconPath = msg_bean.getMsg_type() == 1 ? msg_bean.getMsg_icon() : null;
                setbeanToView(msg_bean);
            }
        } else {
            // New entries start as one-to-one chats with a random sender and the current hour and
            // minute as the send time.
            rg_choose_type.check(R.id.rb_ship_friend);
            showFriendView();
            sender = ShopUserModel.getInstance(mContext).getRandomUser();
            setSenderView();
            String sendtime = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
            tv_send_time.setText(sendtime);
        }
    }

    /**
     * The sender is looked up again by uid; a type other than 0 or 1 leaves the radio group and
     * the group fields untouched.
     */
    private void setbeanToView(MsgWxMainBean bean) {
        sender = ShopUserModel.getInstance(mContext).getUserById(bean.getUid());
        setSenderView();
        et_msg_text.setText(bean.getMsg_text());
        tv_send_time.setText(bean.getMsg_sendtime());
        et_msg_num.setText(String.valueOf(bean.getMsg_num()));
        switch (bean.getMsg_type()) {
            case 0:
                rg_choose_type.check(R.id.rb_ship_friend);
                showFriendView();
                break;
            case 1:
                rg_choose_type.check(R.id.rb_ship_group);
                showGroupView();
                et_group_name.setText(bean.getMsg_name());
                // Only the view gets the stored icon; bm_groupicon stays null, so a later save
                // depends on the iconPath set in initData.
                trySetImage(iv_group_icon, bean.getMsg_icon());
                break;
        }
    }

    /**
     * With no sender, the default head image is shown and the name is cleared.
     */
    private void setSenderView() {
        if (sender != null) {
            trySetImage(iv_sender_icon, sender.getImage());
            tv_send_name.setText(sender.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_sender_icon);
            tv_send_name.setText(null);
        }
    }

    private void showFriendView() {
        cl_group_icon.setVisibility(View.GONE);
        et_group_name.setVisibility(View.GONE);
    }

    private void showGroupView() {
        cl_group_icon.setVisibility(View.VISIBLE);
        et_group_name.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_fun_main_add;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_ship_friend:
                showFriendView();
                break;
            case R.id.rb_ship_group:
                showGroupView();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results keep the current sender. A missing id is looked up as -1, and
        // if the lookup gives null, the default avatar is shown.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) {
                sender = ShopUserModel.getInstance(mContext).getUserById(data.getLongExtra("person_id", -1L));
                setSenderView();
            }
        }
    }
}
