/*
 * Singleton over AbstractModel for the WeChat home list entries. The constructor sets the context
 * and the dao before it calls initDatas. Each public method is a one-line wrapper over the
 * inherited list, lookup, update, add or delete-all call, keyed by the _id that getId supplies.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.MsgWxMainBean;

import java.util.List;

/**
 * Cache of the entries of the WeChat home chat list (MsgWxMainBean rows).
 */
public class MsgWxMainModel extends AbstractModel<MsgWxMainBean> {
    private static MsgWxMainModel instance;

    private MsgWxMainModel(Context context) {
        this.context = context;
        dao = BaseApplication.getDaoInstant().getMsgWxMainBeanDao();
        initDatas();
    }

    public static MsgWxMainModel getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgWxMainModel.class) {
                if (instance == null) {
                    instance = new MsgWxMainModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * The key that GetDataByID uses for getMsgById.
     */
    @Override
    protected Long getId(MsgWxMainBean bean) {
        return bean.get_id();
    }

    public List<MsgWxMainBean> getDatas() {
        return GetDatas();
    }

    /**
     * Returns null when no entry has this id.
     */
    public MsgWxMainBean getMsgById(Long id) {
        return GetDataByID(id);
    }

    public void update(MsgWxMainBean bean) {
        Update(bean);
    }

    public void addNewMsg(MsgWxMainBean bean) {
        Addbean(bean);
    }

    /**
     * Removes every entry through the base class's deleteAllBean.
     */
    public void clearAllMsg() {
        deleteAllBean();
    }
}
