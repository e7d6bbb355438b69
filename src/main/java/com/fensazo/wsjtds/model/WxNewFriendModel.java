/*
 * Holds a single shared cache of new-friend entries read through the NewFriendBean table; it adds
 * only a lazy singleton and the id lookup that AbstractModel needs.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.NewFriendBean;

/**
 * Cache of the entries of the WeChat "new friends" list (NewFriendBean rows).
 */
public class WxNewFriendModel extends AbstractModel<NewFriendBean> {
    private static WxNewFriendModel instance;

    private WxNewFriendModel(Context context) {
        this.context = context;
        dao = BaseApplication.getDaoInstant().getNewFriendBeanDao();
        initDatas();
    }

    /**
     * The instance is built on the first call, and the context given then is the one kept.
     */
    public static WxNewFriendModel getInstance(Context context) {
        if (instance == null) {
            synchronized (WxNewFriendModel.class) {
                if (instance == null) {
                    instance = new WxNewFriendModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * Tells the base class which value identifies a row, which is the bean's _id.
     */
    @Override
    protected Long getId(NewFriendBean bean) {
        return bean.get_id();
    }
}
