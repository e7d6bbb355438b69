/*
 * Holds the group chat's settings in memory as one GroupInfoBean. The constructor loads it from
 * the database, and update both replaces it and writes it. Members are resolved from the bean's
 * "&"-separated user id list through ShopUserModel. If none resolve, the list falls back to every
 * role ShopUserModel holds, and getRandomGroupUser draws from that list.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.bean.GroupInfoBean;
import com.fensazo.wsjtds.bean.ShopUserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The WeChat group chat's settings (one GroupInfoBean row, stored on the first update) and its
 * members.
 */
public class GroupInfoModel {
    private static GroupInfoModel instance;
    /**
     * The context from the first getInstance call is kept and passed on to ShopUserModel.
     */
    private Context context;
    private GroupInfoBean groupInfo;

    private GroupInfoModel(Context context) {
        this.context = context;
        List<GroupInfoBean> infos = BaseApplication.getDaoInstant().getGroupInfoBeanDao().loadAll();
        // Only the first stored row is used; the blank default has a null id, so the first update
        // stores it as a new row.
        groupInfo = infos.size() > 0 ? infos.get(0) : new GroupInfoBean(null, "", "", false, "");
    }

    public static GroupInfoModel getInstance(Context context) {
        if (instance == null) {
            synchronized (GroupInfoModel.class) {
                if (instance == null) {
                    instance = new GroupInfoModel(context);
                }
            }
        }
        return instance;
    }

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    /**
     * The caller's bean becomes the held instance, so later changes to that object show up here
     * before the next update.
     */
    public void update(GroupInfoBean bean) {
        groupInfo = bean;
        BaseApplication.getDaoInstant().getGroupInfoBeanDao().insertOrReplace(bean);
    }

    /**
     * The stored members, oneself first; with none set (or none left), all WeChat roles.
     */
    public List<ShopUserBean> getShopUserList() {
        ShopUserModel userModel = ShopUserModel.getInstance(context);
        List<ShopUserBean> users = new ArrayList<>();
        // Example: "3&7&" splits to "3" and "7" because trailing empty parts are dropped; every
        // entry must be numeric for Long.valueOf, and ids with no stored role are skipped.
        String ids = groupInfo.getUser_ids() == null ? "" : groupInfo.getUser_ids();
        for (String id : ids.split("&")) {
            ShopUserBean user = id.isEmpty() ? null : userModel.getUserById(Long.valueOf(id));
            if (user != null) {
                users.add(user);
            }
        }
        // The fallback also covers ids that are set but all deleted.
        if (users.isEmpty()) {
            users.addAll(userModel.GetDatas());
        }
        return users;
    }

    /**
     * A random member, or null when there is no WeChat role.
     */
    public ShopUserBean getRandomGroupUser() {
        List<ShopUserBean> users = getShopUserList();
        // A new Random is made on each call; with an empty list there is no one to pick.
        return users.isEmpty() ? null : users.get(new Random().nextInt(users.size()));
    }
}
