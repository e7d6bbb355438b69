/*
 * Wraps the application's single DaoSession behind static calls, so callers need no session
 * handle. Every call reaches the session through BaseApplication.getDaoInstant(), which must
 * already be set up before the first call.
 */
package com.fensazo.wsjtds.dao;

import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxChangeBean;

import java.util.List;

/**
 * Static database helpers over the application's DaoSession. insert/update/delete take any entity
 * and go to its own DAO.
 */
public class SQLdaoManager {

    /**
     * T is unbounded, so passing a type the session has no DAO for compiles fine but fails at run
     * time.
     */
    public static <T> void insert(T bean) {
        BaseApplication.getDaoInstant().insert(bean);
    }

    /**
     * Finds the row by the bean's key, so the bean must already carry its _id.
     */
    public static <T> void update(T bean) {
        BaseApplication.getDaoInstant().update(bean);
    }

    /** Returns null when the id is null or not stored. */
    public static ShopUserBean queryShopUserById(Long id) {
        return BaseApplication.getDaoInstant().getShopUserBeanDao().load(id);
    }

    public static List<ShopUserBean> queryAllShopUser() {
        return BaseApplication.getDaoInstant().getShopUserBeanDao().loadAll();
    }

    public static List<BankCardBean> queryAllBankCardBean() {
        return BaseApplication.getDaoInstant().getBankCardBeanDao().loadAll();
    }

    public static List<WxChangeBean> queryAllChangeListBean() {
        return BaseApplication.getDaoInstant().getWxChangeBeanDao().loadAll();
    }

    public static void deleteWxChangeBean(Long id) {
        // Deletes by key; an id that is not stored leaves the table unchanged.
        BaseApplication.getDaoInstant().getWxChangeBeanDao().deleteByKey(id);
    }

    public static void deleteAllWxChangeBean() {
        BaseApplication.getDaoInstant().getWxChangeBeanDao().deleteAll();
    }
}
