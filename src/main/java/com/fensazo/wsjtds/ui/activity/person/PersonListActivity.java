package com.fensazo.wsjtds.ui.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.MinShopuserAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.ZfbShopUserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色库: the WeChat roles, or the Alipay roles when started with is_zfb_person_id true. Started
 * for a result, a tap hands back "person_id" and that flag; otherwise a tap opens the role's
 * editor.
 */
public class PersonListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView lv_person;
    private boolean isZfb;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_person_list;
    }

    @Override
    protected void initView() {
        initStatusBar(R.color.colorPrimary);
        // The flag chooses both the list shown and the editor that a tap or "添加" opens.
        isZfb = getIntent().getBooleanExtra("is_zfb_person_id", false);
        // "添加" opens the editor with no id, which adds a role.
        setTitle(isZfb ? "支付宝角色" : "角色库", "添加", view -> openEditor(null));
        lv_person = findViewById(R.id.lv_person);
        lv_person.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so roles added, edited or deleted in the editor show up.
        List<ShopUserBean> users = new ArrayList<>();
        if (isZfb) {
            // The Alipay roles are shown through the same adapter, as id, name and avatar.
            for (ZfbShopUserBean user : ZfbShopUserModel.getInstance(mContext).GetDatas()) {
                users.add(new ShopUserBean(user.get_id(), user.getName(), user.getImage(), user.getUuid()));
            }
        } else {
            users.addAll(ShopUserModel.getInstance(mContext).GetDatas());
        }
        lv_person.setAdapter(new MinShopuserAdapter(mContext, users, null));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Picking for a caller returns the row at once. Otherwise the tap edits that role.
        if (getStartClassName() != null) {
            Intent intent = new Intent();
            // The caller has to look the id up in the model that matches is_zfb_person_id.
            intent.putExtra("person_id", id);
            intent.putExtra("is_zfb_person_id", isZfb);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            openEditor(id);
        }
    }

    /**
     * A null id adds a new role.
     */
    private void openEditor(Long id) {
        Intent intent = new Intent(mContext, isZfb ? ZfbPersonSetActivity.class : PersonSetActivity.class);
        // Without the extra, the editor reads the id as -1.
        if (id != null) {
            intent.putExtra("person_id", id);
        }
        startActivity(intent);
    }
}
