package com.fensazo.wsjtds.base;

import android.os.Bundle;
import android.view.View;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.MinShopuserAdapter;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.ui.interfaces.OnGroupItemClick;
import com.fensazo.wsjtds.util.SPUtil;

import java.util.List;

/**
 * Base of the WeChat chat screens: user1 (right side) and user2 (left side) of the one-to-one
 * chat, kept in SPUtil as "person_1_id" and "person_2_id", are loaded before initView; user3 is
 * the group member a screen works with. Subclasses save with saveData.
 */
public abstract class Base2Activity extends BaseActivity implements View.OnClickListener {
    protected ShopUserBean user1, user2, user3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ShopUserModel userModel = ShopUserModel.getInstance(this);
        // -1 is passed when no role was chosen. The cast needs the stored value to be a Long.
        user1 = userModel.getUserById((Long) SPUtil.get(this, "person_1_id", -1L));
        user2 = userModel.getUserById((Long) SPUtil.get(this, "person_2_id", -1L));
        // The roles are loaded before super.onCreate, so they are set when BaseActivity runs
        // initView.
        super.onCreate(savedInstanceState);
    }

    protected abstract void saveData();

    /**
     * The role's name, "" without a role.
     */
    protected String getUserName(ShopUserBean user) {
        return user == null ? "" : user.getName();
    }

    /**
     * The role's avatar, the default head without a role.
     */
    protected String getUserImage(ShopUserBean user) {
        // The default head is passed like a stored avatar: the mipmap id as a decimal string.
        return user == null ? String.valueOf(R.mipmap.headportrait) : user.getImage();
    }

    /**
     * Lists the group members (the first is oneself) and hands the picked one to onGroupItemClick.
     */
    protected void showGroupUserChose(List<ShopUserBean> users, OnGroupItemClick onGroupItemClick) {
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout, null);
        dialog.show();
        // The first member is marked as oneself; an empty list passes null.
        dialog.initListView(R.id.lv_dialog_list, new MinShopuserAdapter(mContext, users, users.isEmpty() ? null : users.get(0)),
                (position, entity) -> {
                    // Hands over the picked member's _id, not the bean.
                    onGroupItemClick.OnItemClick(position, users.get(position).get_id());
                    dialog.dismiss();
                });
    }
}
