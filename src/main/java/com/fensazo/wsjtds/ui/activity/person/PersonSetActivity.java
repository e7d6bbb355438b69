/*
 * Loads the role for the "person_id" extra through ShopUserModel. If none is found, it starts a
 * new role with a default avatar and hides the delete button. The avatar is kept in image, which a
 * gallery result with request code 1 replaces. Saving stores image together with the trimmed name,
 * adds or updates the role, and returns the role's id with RESULT_OK.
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
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.ShopUserModel;

/**
 * Adds a WeChat role, or edits or deletes the one given by "person_id": name and an avatar from
 * the gallery. Saving hands back "person_id".
 */
public class PersonSetActivity extends BaseActivity {

    private ImageView iv_head;
    private EditText et_name;
    private ShopUserModel model;
    private ShopUserBean bean;
    private String image;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_person_set;
    }

    @Override
    protected void initView() {
        initStatusBar(R.color.colorPrimary);
        iv_head = findViewById(R.id.iv_person_head);
        et_name = findViewById(R.id.et_person_name);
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
        model = ShopUserModel.getInstance(mContext);
        // With no extra, the lookup runs with -1, and a null bean selects add mode.
        bean = model.getUserById(getIntent().getLongExtra("person_id", -1));
        if (bean != null) {
            setTitle("编辑角色");
            image = bean.getImage();
            et_name.setText(bean.getName());
        } else {
            setTitle("添加角色");
            // The default avatar is stored as the resource id in string form, in the same field a
            // gallery path later replaces.
            image = String.valueOf(R.mipmap.headportrait);
            findViewById(R.id.bt_person_del).setVisibility(View.GONE);
        }
        trySetImage(iv_head, image);
    }

    private void save() {
        String name = et_name.getText().toString().trim();
        if (Utils.isEmpty(name)) {
            showToastShort("请输入角色昵称");
            return;
        }
        if (bean == null) {
            // The _id passed here is null. The result below reads get_id() after Addbean, so it
            // carries whatever id the bean holds at that point.
            bean = new ShopUserBean(null, name, image, DeviceUtils.getUUID());
            model.Addbean(bean);
        } else {
            bean.setName(name);
            bean.setImage(image);
            model.Update(bean);
        }
        Intent intent = new Intent();
        intent.putExtra("person_id", bean.get_id());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data keeps the previous avatar.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            image = getImagePath(data);
            trySetImage(iv_head, image);
        }
    }
}
