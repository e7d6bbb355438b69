/*
 * Keeps one shared cache of Alipay role rows from the ZfbShopUserBean table and can hand out a
 * random one. The first getInstance call assigns dao and then calls initDatas(); later calls reuse
 * that instance.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;

import java.util.Random;

/**
 * Cache of the Alipay roles of the role library (ZfbShopUserBean rows).
 */
public class ZfbShopUserModel extends AbstractModel<ZfbShopUserBean> {
    private static ZfbShopUserModel instance;

    private ZfbShopUserModel(Context context) {
        this.context = context;
        dao = BaseApplication.getDaoInstant().getZfbShopUserBeanDao();
        initDatas();
    }

    /**
     * Later calls ignore their context and return the instance built with the first one.
     */
    public static ZfbShopUserModel getInstance(Context context) {
        if (instance == null) {
            synchronized (ZfbShopUserModel.class) {
                if (instance == null) {
                    instance = new ZfbShopUserModel(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected Long getId(ZfbShopUserBean bean) {
        return bean.get_id();
    }

    /**
     * A random role, or null when there is none.
     */
    public ZfbShopUserBean getRandomUser() {
        // Needed because Random.nextInt(0) throws; when there are rows, the index runs from 0 to
        // size - 1.
        if (datas.size() == 0) {
            return null;
        }
        return datas.get(new Random().nextInt(datas.size()));
    }
}
