/*
 * Edits a forwarded-article message (title, body text, subtitle, cover image and share-source
 * image) for either a group chat or a one-to-one chat, serializes it to JSON with Gson and stores
 * it through MsgGroupModel or MsgAloneModel. initData reads the message id and chat type from the
 * launching Intent and, when an id is given, loads the saved JSON back into the fields; saveData
 * later inserts a new row or updates that id. Each image row opens a bottom dialog that either
 * restores a bundled default or, once storage permission is held, runs pick, square crop and
 * SaveBitmapAsy. pickedRowId records which image receives the crop result. The sender comes from a
 * group member list, or for one-to-one chats is toggled through num.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxArticleBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.model.MsgGroupModel;
import com.fensazo.wsjtds.ui.dialog.BottomDialog;
import com.fensazo.wsjtds.ui.interfaces.OnGroupItemClick;
import com.fensazo.wsjtds.util.SaveBitmapAsy;
import com.fensazo.wsjtds.widget.PermissionDialog;
import com.fensazo.wsjtds.widget.StoragePermissions;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.List;

public class WxTransmitSetActivity extends Base2Activity implements OnGroupItemClick {
    private ImageView iv_user_image, iv_context_image, title2_image;
    private TextView tv_user_name;
    private EditText et_title, et_context, et_title2;
    private long id;//消息id，如果没有则等于-1
    private MsgGroupModel groupModel;
    private ShopUserBean currentUser3;//当前选择的现在群聊中的人
    private String chatType;//  chat_wx_group 群聊 chat_wx_alone 单聊
    private MsgAloneModel aloneModel;
    /**
     * In one-to-one chats num toggles between 1 and -1. Nothing in group mode changes it, so group
     * messages are always saved with 1.
     */
    private int num = 1;//默认第一个人是发送者

    @Override
    protected void initView() {
        setTitle("转发", "确定", this);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_setdata1).setOnClickListener(this);
        // The activity-level lookup returns the first view with a given id in the whole layout.
        // Looking up through sourceRow limits the search to that row, which picks the share-source
        // image even though both images use the id iv_picture_image2.
        View sourceRow = findViewById(R.id.ll_setdata2);
        sourceRow.setOnClickListener(this);
        iv_user_image = findViewById(R.id.iv_include_image);
        iv_context_image = findViewById(R.id.iv_picture_image2);
        title2_image = sourceRow.findViewById(R.id.iv_picture_image2);
        tv_user_name = findViewById(R.id.tv_include_name);
        et_title = findViewById(R.id.et_transmit_title);
        et_context = findViewById(R.id.et_transmit_text);
        et_title2 = findViewById(R.id.et_transmit_title2);
    }

    /**
     * Each holds either a bundled drawable's resource id written as a decimal string, or a file
     * path reported by SaveBitmapAsy. It is copied into the bean unchanged on save.
     */
    private String imagePath, titleImagePath;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transmit_set;
    }

    @Override
    protected void initData() {
        // The defaults are set before any saved message is loaded, so a new message starts with
        // the bundled cover and source images.
        imagePath = String.valueOf(R.mipmap.cover);
        titleImagePath = String.valueOf(R.mipmap.photod);
        title2_image.setImageResource(R.mipmap.photod);
        iv_context_image.setImageResource(R.mipmap.cover);
        // -1 means a new message is being created. Any other value is the row id to load and later
        // update.
        id = getIntent().getLongExtra("chat_msg_id", -1);
        String chat_type = getIntent().getStringExtra("chat_type");
        // The Intent must carry chat_type. Any value other than chat_wx_group is handled as a
        // one-to-one chat.
        if (chat_type.equals("chat_wx_group")) {
            chatType = "chat_wx_group";
            groupModel = MsgGroupModel.getInstance(mContext);
            if (id != -1) {
                // When editing, the sender stored with the message is restored into both user3 and
                // currentUser3, so saving without picking again keeps that sender.
                user3 = groupModel.getMsgSendUserById(id);
                currentUser3 = user3;
                String msgStringById = groupModel.getMsgStringById(id);
                setBeanToUI(new Gson().fromJson(msgStringById, WxArticleBean.class));
            } else {
                // A new group message starts with a random group member as its sender.
                user3 = GroupInfoModel.getInstance(this).getRandomGroupUser();
                currentUser3 = user3;
            }
            setUserInfo(user3);
        } else {
            chatType = "chat_wx_alone";
            aloneModel = MsgAloneModel.getInstance(mContext);
            if (id != -1) {
                // Restoring the stored num before setSendPerson makes the header show the saved
                // sender, user1 for 1 and user2 otherwise.
                num = aloneModel.getMsgBeanById(id).getNum();
                String msgStringById = aloneModel.getMsgStringById(id);
                setBeanToUI(new Gson().fromJson(msgStringById, WxArticleBean.class));
            }
            setSendPerson();
        }
    }

    /**
     * Gson returns null for null JSON input. In that case every field keeps its default.
     */
    private void setBeanToUI(WxArticleBean bean) {
        if (bean != null) {
            trySetImage(iv_context_image, bean.getImage_path());
            trySetImage(title2_image, bean.getTitle2_image_path());
            et_context.setText(bean.getContext());
            et_title.setText(bean.getTitle());
            et_title2.setText(bean.getTitle2());
        }
    }

    @Override
    protected void saveData() {
        // Only the title is required, and it is not trimmed, so a title made only of spaces
        // passes. The other fields may be empty.
        if (!et_title.getText().toString().isEmpty()) {
            WxArticleBean bean = new WxArticleBean();
            bean.setTitle(et_title.getText().toString());
            bean.setTitle2(et_title2.getText().toString());
            bean.setImage_path(imagePath);
            bean.setTitle2_image_path(titleImagePath);
            bean.setContext(et_context.getText().toString());
            saveBeanToDataBase(bean);
            // The activity closes only after the write, so an empty title leaves the user on the
            // screen with a toast.
            finish();
        } else showToastShort("文章标题不能为空");
    }

    private void saveBeanToDataBase(WxArticleBean bean) {
        // The JSON is the full message body. The literal "[转发]" is passed separately as the
        // message's text.
        String json = new Gson().toJson(bean);
        switch (chatType) {
            case "chat_wx_group":
                // currentUser3 is preferred as the sender id, with user3 as the fallback when it
                // is null.
                if (id != -1) {
                    if (currentUser3 != null)
                        groupModel.update(new MsgGroupBean(id, num, "[转发]", json, currentUser3.get_id(), null));
                    else
                        groupModel.update(new MsgGroupBean(id, num, "[转发]", json, user3.get_id(), null));
                } else {
                    if (currentUser3 != null)
                        groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[转发]", json, currentUser3.get_id(), null));
                    else
                        groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[转发]", json, user3.get_id(), null));
                }
                break;
            case "chat_wx_alone":
                // The one-to-one update passes only id, num and json, so the stored "[转发]" text is
                // not rewritten.
                if (id != -1) aloneModel.update(id, num, json);
                else aloneModel.addAloneMsg(num, "[转发]", json);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                saveData();
                break;

            case R.id.ll_setdata:
                switch (chatType) {
                    case "chat_wx_group":
                        // The chooser reports its selection through OnItemClick, which replaces
                        // the group sender.
                        showGroupUserChose(GroupInfoModel.getInstance(mContext).getShopUserList(), this);
                        break;
                    case "chat_wx_alone":
                        // Example: num 1 becomes -1 and the header switches to user2; clicking
                        // again gives 1 and user1.
                        if (num == 1) num = -1;
                        else num = 1;
                        setSendPerson();
                        break;
                }
                break;
            case R.id.ll_setdata1:
                // Both rows reuse one dialog layout with a default option and a change option. The
                // title text is set after show.
                BottomDialog coverDialog = new BottomDialog(mContext, R.layout.dialog_change_bg_layout, new int[]{R.id.ll_group_default_bg, R.id.ll_group_change_bg});
                coverDialog.setOnBottomItemClickListener(new BottomDialog.OnBottomItemClickListener() {
                    @Override
                    public void OnBottomItemClick(BottomDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.ll_group_change_bg:
                                // The explanation dialog is shown while the system request is
                                // pending. It is dismissed on the answer, and a grant opens the
                                // picker.
                                if (!XXPermissions.isGranted(mContext, StoragePermissions.Permissions)) {
                                    PermissionDialog.showDialog(mContext, "权限使用说明：", "储存权限：获取文件");
                                    XXPermissions.with(mContext)
                                            .permission(StoragePermissions.Permissions)
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    PermissionDialog.getDialog(mContext).dismiss();
                                                    Crop.pickImage(mActivity);
                                                    // Crop.pickImage only launches the picker. The
                                                    // result reaches onActivityResult later, so
                                                    // pickedRowId is already set when handleCrop reads
                                                    // it.
                                                    pickedRowId = R.id.ll_setdata1;
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {
                                                    OnPermissionCallback.super.onDenied(permissions, never);
                                                    PermissionDialog.getDialog(mContext).dismiss();
                                                    ToastUtils.showShortToast("您已拒绝储存权限，请手动前往设置页授权");
                                                }
                                            });
                                } else {
                                    Crop.pickImage(mActivity);
                                    pickedRowId = R.id.ll_setdata1;
                                }
                                break;
                            case R.id.ll_group_default_bg:
                                // Restoring the default puts the resource-id string back and
                                // reloads the bundled drawable, discarding any earlier cropped
                                // path.
                                imagePath = String.valueOf(R.mipmap.cover);
                                Glide.with(mActivity).load(R.mipmap.cover).into(iv_context_image);
                                break;
                        }
                    }
                });
                // The cover dialog is shown only while the activity is not finishing.
                if (!isFinishing())
                    coverDialog.show();
                coverDialog.setText(R.id.textView15, "修改封面背景");
                break;


            case R.id.ll_setdata2:
                BottomDialog sourceDialog = new BottomDialog(mContext, R.layout.dialog_change_bg_layout, new int[]{R.id.ll_group_default_bg, R.id.ll_group_change_bg});
                sourceDialog.setOnBottomItemClickListener(new BottomDialog.OnBottomItemClickListener() {
                    @Override
                    public void OnBottomItemClick(BottomDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.ll_group_change_bg:
                                // Same permission flow as the cover row, but the pick is tagged
                                // with ll_setdata2 so the crop goes to the share-source image.
                                if (!XXPermissions.isGranted(mContext, StoragePermissions.Permissions)) {
                                    PermissionDialog.showDialog(mContext, "权限使用说明：", "储存权限：获取文件");
                                    XXPermissions.with(mContext)
                                            .permission(StoragePermissions.Permissions)
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    PermissionDialog.getDialog(mContext).dismiss();
                                                    Crop.pickImage(mActivity);
                                                    pickedRowId = R.id.ll_setdata2;
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {
                                                    OnPermissionCallback.super.onDenied(permissions, never);
                                                    PermissionDialog.getDialog(mContext).dismiss();
                                                    ToastUtils.showShortToast("您已拒绝储存权限，请手动前往设置页授权");
                                                }
                                            });
                                } else {
                                    Crop.pickImage(mActivity);
                                    pickedRowId = R.id.ll_setdata2;
                                }
                                break;
                            case R.id.ll_group_default_bg:
                                // Restores the bundled share-source image and its resource-id
                                // string.
                                titleImagePath = String.valueOf(R.mipmap.photod);
                                Glide.with(mActivity).load(R.mipmap.photod).into(title2_image);
                                break;
                        }
                    }
                });
                sourceDialog.show();
                sourceDialog.setText(R.id.textView15, "修改分享来源图片");
                break;
        }
    }

    /**
     * The picked user becomes the sender that saveBeanToDataBase writes for group messages.
     */
    @Override
    public void OnItemClick(int num, Long userId) {
        // The member is read from the database by id. It becomes both user3 and currentUser3, so
        // saveBeanToDataBase uses it as the group sender.
        user3 = SQLdaoManager.queryShopUserById(userId);
        setUserInfo(user3);
        currentUser3 = user3;
    }

    private void setUserInfo(ShopUserBean shopUserBean) {
        tv_user_name.setText(getUserName(shopUserBean));
        trySetImage(iv_user_image, getUserImage(shopUserBean));
    }

    /**
     * Stays 0 until a picker is opened.
     */
    private int pickedRowId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick result starts a crop, and a successful or failed crop result reaches handleCrop.
        // The pick and the successful crop need RESULT_OK and a non-null Intent.
        if (requestCode == Crop.REQUEST_CROP && resultCode == Crop.RESULT_ERROR) handleCrop(resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
                beginCrop(data.getData());
            } else if (requestCode == Crop.REQUEST_CROP) {
                handleCrop(resultCode, data);
            }
        }
    }

    private void beginCrop(Uri source) {
        // Every crop writes to the same cache file, "cropped", so each new crop replaces the
        // previous file. asSquare fixes the output to a 1:1 ratio.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // SaveBitmapAsy receives the cropped Uri and hands back a path through the callback.
            // The image view shows the cropped Uri directly, while the field stores that path.
            new SaveBitmapAsy(mContext, path -> {
                // pickedRowId was set when the picker was opened, and it routes the result to the
                // matching image. Any value other than ll_setdata1 goes to the share-source image.
                if (pickedRowId == R.id.ll_setdata1) {
                    imagePath = path;
                    iv_context_image.setImageURI(Crop.getOutput(result));
                } else {
                    titleImagePath = path;
                    title2_image.setImageURI(Crop.getOutput(result));
                }
            }).execute(Crop.getOutput(result));
        } else if (resultCode == Crop.RESULT_ERROR) {
            // On a crop error the exception message from the Crop result is shown as a short
            // toast, and the image fields keep their previous values.
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setSendPerson() {
        // num 1 shows user1 as the sender. Any other value, in practice -1, shows user2.
        if (num == 1) {
            tv_user_name.setText(getUserName(user1));
            trySetImage(iv_user_image, getUserImage(user1));
        } else {
            tv_user_name.setText(getUserName(user2));
            trySetImage(iv_user_image, getUserImage(user2));
        }
    }
}
