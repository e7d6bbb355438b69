/*
 * Singleton over AbstractModel for the one-to-one chat's message rows. The constructor sets the
 * context and the dao before it calls initDatas. getId gives the base class each bean's key. The
 * public getters, updates and adds wrap the inherited GetDataByID, Update and Addbean, so they
 * read and change the same data.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.MsgAloneBean;

/**
 * Cache of the messages of the one-to-one WeChat chat (MsgAloneBean rows). The by-id getters
 * give null (false) for an id not stored.
 */
public class MsgAloneModel extends AbstractModel<MsgAloneBean> {
    private static MsgAloneModel instance;

    private MsgAloneModel(Context context) {
        this.context = context;
        dao = BaseApplication.getDaoInstant().getMsgAloneBeanDao();
        initDatas();
    }

    public static MsgAloneModel getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgAloneModel.class) {
                if (instance == null) {
                    instance = new MsgAloneModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * The key that GetDataByID looks beans up by.
     */
    @Override
    protected Long getId(MsgAloneBean bean) {
        return bean.get_id();
    }

    /**
     * Returns null when no message has this id.
     */
    public MsgAloneBean getMsgBeanById(long id) {
        return GetDataByID(id);
    }

    public String getMsgStringById(long id) {
        MsgAloneBean bean = GetDataByID(id);
        return bean == null ? null : bean.getText();
    }

    public String getMsgOtherStringById(long id) {
        MsgAloneBean bean = GetDataByID(id);
        return bean == null ? null : bean.getOtherString();
    }

    /**
     * A missing message counts as unread.
     */
    public boolean getHasReadById(long id) {
        MsgAloneBean bean = GetDataByID(id);
        return bean != null && bean.getHasread();
    }

    public void update(MsgAloneBean bean) {
        Update(bean);
    }

    /**
     * Gives the stored message another side (num) and text; its kind stays.
     */
    public void update(long id, int num, String text) {
        MsgAloneBean bean = GetDataByID(id);
        if (bean != null) {
            bean.setNum(num);
            bean.setText(text);
            Update(bean);
        }
    }

    public void addMsgAloneBean(MsgAloneBean bean) {
        Addbean(bean);
    }

    public void addAloneMsg(int num, String mold, String text) {
        // The new bean is built with a null id, which is left for the storage layer to fill; the
        // remaining constructor arguments are fixed values.
        Addbean(new MsgAloneBean(null, num, mold, text, false, 1, null));
    }
}
