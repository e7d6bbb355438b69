/*
 * Adds or edits an Alipay role stored through ZfbShopUserModel, keeping a real name and a phone
 * alongside the name and avatar. initData loads the role by "person_id" and fills all three text
 * fields. If no role is found, it switches to add mode with a default avatar and no delete button.
 * save checks the three fields in order, adds or updates the role, and returns its id with
 * is_zfb_person_id true, so a caller can tell which store the id belongs to.
 */
package com.fensazo.wsjtds.ui.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.model.ZfbShopUserModel;

/**
 * Adds an Alipay role, or edits or deletes the one given by "person_id": name, real name, phone
 * and an avatar from the gallery, as the Alipay previews show them. Saving hands back
 * "person_id" with is_zfb_person_id true.
 */
public class ZfbPersonSetActivity extends BaseActivity {

    private ImageView iv_head;
    private EditText et_name;
    private EditText et_truename;
    private EditText et_phone;
    private ZfbShopUserModel model;
    private ZfbShopUserBean bean;
    private String image;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_person_set;
    }

    @Override
    protected void initView() {
        initStatusBar(R.color.colorPrimary);
        iv_head = findViewById(R.id.iv_person_head);
        et_name = findViewById(R.id.et_person_name);
        et_truename = findViewById(R.id.et_person_truename);
        et_phone = findViewById(R.id.et_person_phone);
        // Request code 1 is the code onActivityResult checks for.
        findViewById(R.id.ll_person_head).setOnClickListener(view -> getMediaImage(1));
        findViewById(R.id.bt_person_ok).setOnClickListener(view -> save());
        findViewById(R.id.bt_person_del).setOnClickListener(view -> {
            // Deleting finishes without setResult, so a caller that started this screen for a
            // result gets RESULT_CANCELED and no id.
            model.DeleteBean(bean);
            finish();
        });
    }

    @Override
    protected void initData() {
        model = ZfbShopUserModel.getInstance(mContext);
        // With no "person_id" extra the lookup gets -1, and a null bean selects add mode.
        bean = model.GetDataByID(getIntent().getLongExtra("person_id", -1));
        if (bean != null) {
            setTitle("编辑支付宝角色");
            image = bean.getImage();
            et_name.setText(bean.getName());
            et_truename.setText(bean.getTrue_name());
            et_phone.setText(bean.getPhone_num());
        } else {
            setTitle("添加支付宝角色");
            // The default avatar is stored as the resource id in string form, in the same field a
            // gallery path later replaces.
            image = String.valueOf(R.mipmap.headportrait);
            // The delete button is hidden in add mode because there is no stored role to delete.
            findViewById(R.id.bt_person_del).setVisibility(View.GONE);
        }
        trySetImage(iv_head, image);
    }

    private void save() {
        // Each value is trimmed, so a field holding only spaces counts as empty.
        String name = et_name.getText().toString().trim();
        String truename = et_truename.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        // The bill previews mask the real name and the phone, so neither may be empty.
        if (Utils.isEmpty(name)) {
            showToastShort("请输入角色昵称");
            return;
        }
        // The checks run in field order and stop at the first empty field, showing that field's
        // message only.
        if (Utils.isEmpty(truename)) {
            showToastShort("请输入真实姓名");
            return;
        }
        if (Utils.isEmpty(phone)) {
            showToastShort("请输入手机号或邮箱");
            return;
        }
        if (bean == null) {
            // A new bean gets a null id, 0 and false for the two values this screen does not edit,
            // and the device UUID.
            bean = new ZfbShopUserBean(null, name, image, 0, phone, truename, false, DeviceUtils.getUUID());
            model.Addbean(bean);
        } else {
            // Editing changes the four edited fields in place and leaves the others as they were
            // loaded.
            bean.setName(name);
            bean.setTrue_name(truename);
            bean.setPhone_num(phone);
            bean.setImage(image);
            model.Update(bean);
        }
        Intent intent = new Intent();
        intent.putExtra("person_id", bean.get_id());
        // The flag marks the id as an Alipay role, since the WeChat role editor returns its id
        // under the same "person_id" key.
        intent.putExtra("is_zfb_person_id", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1 that carries data replaces image; otherwise the
        // earlier avatar stays.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            image = getImagePath(data);
            trySetImage(iv_head, image);
        }
    }
}
