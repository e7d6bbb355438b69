/*
 * The post form keeps its role in user, the picked picture paths joined by "&" in images and their
 * number in imageCount, and publishing stores a WxMomentBean before resetting the form. Feed
 * settings are written straight to WxMomentModel from onActivityResult, and setFeedView redraws
 * their labels after every result. Request code 1 sets the post's role, 2 adds a picture, and 3, 4
 * and 5 set the feed's role, cover and notice role. The unread count is written to the model only
 * when the preview is opened.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxMomentBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.WxMomentModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxMomentPreviewActivity;
import com.fensazo.wsjtds.ui.interfaces.OnDialogClickListener;

/**
 * Adds a post to the WeChat Moments feed (the posting role, text, up to nine pictures and the
 * time it shows), sets the feed's own role, cover and unread notice, clears the feed, and opens
 * its preview.
 */
public class WxMomentAddActivity extends BaseActivity {
    private ShopUserBean user;
    private EditText et_text, et_time, et_notread;
    private TextView tv_images;
    private WxMomentModel momentModel;
    private StringBuilder images = new StringBuilder();//图片路径，以&连接
    /**
     * Must stay in step with the number of paths in images; it enforces the limit of nine and
     * tells saveData whether any picture was added.
     */
    private int imageCount;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_moment_add;
    }

    @Override
    protected void initView() {
        initStatusBar();
        setTitle("发朋友圈", "发表", v -> saveData());
        et_text = findViewById(R.id.et_moment_text);
        et_time = findViewById(R.id.et_moment_time);
        tv_images = findViewById(R.id.tv_moment_images);
        ((TextView) findViewById(R.id.tv_include_type)).setText("发布人");
        findViewById(R.id.ll_setdata).setOnClickListener(v -> showUserEditDialog(user, 1));
        findViewById(R.id.ll_moment_images).setOnClickListener(v -> {
            // With eight pictures one more pick is allowed; at nine the toast shows instead.
            if (imageCount < 9) {
                getMediaImage(2);
            } else {
                showToastShort("最多添加9张图片");
            }
        });
        et_notread = findViewById(R.id.et_moment_notread);
        momentModel = WxMomentModel.getInstance(mContext);
        // Codes 3 and 5 are for the feed's roles, while 1 is the post's role.
        findViewById(R.id.ll_moment_my).setOnClickListener(v -> showUserEditDialog(role(momentModel.getMy_uid()), 3));
        findViewById(R.id.ll_moment_bg).setOnClickListener(v -> getMediaImage(4));
        findViewById(R.id.tv_moment_notread).setOnClickListener(v -> showUserEditDialog(role(momentModel.getNotread_uid()), 5));
        findViewById(R.id.tv_images_clear).setOnClickListener(v -> {
            // The path string and the count are reset together so they cannot disagree.
            images.setLength(0);
            imageCount = 0;
            tv_images.setText("已添加0张");
        });
        findViewById(R.id.bt_clear).setOnClickListener(v -> ShowTipDialog("温馨提示", "此操作会清空全部朋友圈动态", new OnDialogClickListener() {
            @Override
            public void OnDialogOK() {
                // Only the stored posts are removed; the form and feed settings stay.
                WxMomentModel.getInstance(mContext).deleteAllBean();
            }

            @Override
            public void OnDialogExit() {
            }
        }));
        findViewById(R.id.bt_previews).setOnClickListener(v -> {
            showDisclaimer();
            if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                // The notice shows its role's avatar, so a count needs that role.
                int notread = et_notread.getText().length() == 0 ? 0 : Integer.parseInt(et_notread.getText().toString());
                if (notread > 0 && role(momentModel.getNotread_uid()) == null) {
                    showToastShort(getString(R.string.user_null));
                    return;
                }
                // Stored in the model before the preview starts.
                momentModel.setWm_msg_notread(notread);
                Intent intent = new Intent(mContext, WxMomentPreviewActivity.class);
                intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // A random role posts until another one is picked.
        user = ShopUserModel.getInstance(mContext).getRandomUser();
        setUserView();
        setFeedView();
        et_notread.setText(String.valueOf(momentModel.getWm_msg_notread()));
    }

    private ShopUserBean role(Long uid) {
        // Callers treat a null result as an unset role.
        return ShopUserModel.getInstance(mContext).getUserById(uid);
    }

    private void setFeedView() {
        ShopUserBean my = role(momentModel.getMy_uid());
        ShopUserBean notread = role(momentModel.getNotread_uid());
        ((TextView) findViewById(R.id.tv_moment_my)).setText(my == null ? null : my.getName());
        ((TextView) findViewById(R.id.tv_moment_bg)).setText(momentModel.getWm_bg().isEmpty() ? null : "已设置");
        ((TextView) findViewById(R.id.tv_moment_notread)).setText(notread == null ? null : notread.getName());
    }

    private void setUserView() {
        // Without a role the default avatar's resource id is passed as the image.
        trySetImage(findViewById(R.id.iv_include_image), user == null ? String.valueOf(R.mipmap.headportrait) : user.getImage());
        ((TextView) findViewById(R.id.tv_include_name)).setText(user == null ? null : user.getName());
    }

    /**
     * A post needs a role and a text or a picture; the form is emptied for the next post.
     */
    private void saveData() {
        String text = et_text.getText().toString();
        if (user == null) {
            showToastShort(getString(R.string.user_null));
        } else if (text.trim().isEmpty() && imageCount == 0) {
            showToastShort("请输入内容或添加图片");
        } else {
            // The time is stored exactly as typed, and images holds all paths in one "&"-joined
            // string.
            WxMomentModel.getInstance(mContext).Addbean(new WxMomentBean(null, user.get_id(), text, images.toString(), et_time.getText().toString()));
            et_text.setText("");
            // Clicking the clear button reuses its handler, so the paths, count and label reset
            // together.
            findViewById(R.id.tv_images_clear).performClick();
            showToastShort("已发表");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            user = role(data.getLongExtra("person_id", -1L));
            setUserView();
        } else if (requestCode == 2) {
            // The separator goes only between paths: the first pick gives "a", the second "a&b".
            images.append(images.length() == 0 ? "" : "&").append(getImagePath(data));
            imageCount++;
            tv_images.setText("已添加" + imageCount + "张");
        } else if (requestCode == 3) {
            momentModel.setMy_uid(data.getLongExtra("person_id", -1L));
        } else if (requestCode == 4) {
            momentModel.setWm_bg(getImagePath(data));
        } else if (requestCode == 5) {
            momentModel.setNotread_uid(data.getLongExtra("person_id", -1L));
        }
        // Runs after every accepted result, so a feed label changes as soon as its setting is
        // stored.
        setFeedView();
    }
}
