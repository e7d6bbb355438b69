/*
 * Keeps one shared cache of role rows from the ShopUserBean table and can hand out a random one.
 * The first getInstance call builds it, assigning dao before calling initDatas(); every later call
 * reuses that instance.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.ShopUserBean;

import java.util.Random;

/**
 * Cache of the WeChat roles of the role library (ShopUserBean rows).
 */
public class ShopUserModel extends AbstractModel<ShopUserBean> {
    private static ShopUserModel instance;

    private ShopUserModel(Context context) {
        this.context = context;
        dao = BaseApplication.getDaoInstant().getShopUserBeanDao();
        initDatas();
    }

    /**
     * Only the context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static ShopUserModel getInstance(Context context) {
        if (instance == null) {
            synchronized (ShopUserModel.class) {
                if (instance == null) {
                    instance = new ShopUserModel(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected Long getId(ShopUserBean bean) {
        return bean.get_id();
    }

    /**
     * A random role, or null when there is none.
     */
    public ShopUserBean getRandomUser() {
        // This guard is needed because Random.nextInt(0) throws, so an empty cache gives null
        // instead.
        if (datas.size() == 0) {
            return null;
        }
        return datas.get(new Random().nextInt(datas.size()));
    }

    public ShopUserBean getUserById(Long id) {
        return GetDataByID(id);
    }
}
