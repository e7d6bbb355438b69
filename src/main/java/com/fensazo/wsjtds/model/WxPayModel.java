/*
 * Wraps the shared cache of WeChat Pay service messages in named methods for listing, lookup,
 * update and insert. Each method passes straight to the AbstractModel method with the same role.
 * The instance is created on the first getInstance call and reused after that.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.WxPayBean;

import java.util.List;

/**
 * Cache of the "WeChat Pay" service messages (WxPayBean rows).
 */
public class WxPayModel extends AbstractModel<WxPayBean> {
    private static WxPayModel instance;

    private WxPayModel(Context context) {
        this.context = context;
        dao = BaseApplication.getDaoInstant().getWxPayBeanDao();
        initDatas();
    }

    /**
     * Only the first caller's context is stored.
     */
    public static WxPayModel getInstance(Context context) {
        if (instance == null) {
            synchronized (WxPayModel.class) {
                if (instance == null) {
                    instance = new WxPayModel(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected Long getId(WxPayBean bean) {
        return bean.get_id();
    }

    /**
     * Returns what the base class's GetDatas() gives, with no copying or sorting done here.
     */
    public List<WxPayBean> getDatas() {
        return GetDatas();
    }

    /**
     * Returns null when no message has this id.
     */
    public WxPayBean getMsgById(Long id) {
        return GetDataByID(id);
    }

    public void update(WxPayBean bean) {
        Update(bean);
    }

    public void addNewMsg(WxPayBean bean) {
        Addbean(bean);
    }
}
