/*
 * Singleton over AbstractModel for the group chat's message rows. It is set up like MsgAloneModel:
 * context, then dao, then initDatas. Its getters go through the inherited GetDataByID. The sender
 * lookup takes the message's uid and queries SQLdaoManager directly instead of going through a
 * cached model.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;

/**
 * Cache of the messages of the WeChat group chat (MsgGroupBean rows). The by-id getters give
 * null (false) for an id not stored.
 */
public class MsgGroupModel extends AbstractModel<MsgGroupBean> {
    private static MsgGroupModel instance;

    private MsgGroupModel(Context context) {
        this.context = context;
        dao = BaseApplication.getDaoInstant().getMsgGroupBeanDao();
        initDatas();
    }

    public static MsgGroupModel getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgGroupModel.class) {
                if (instance == null) {
                    instance = new MsgGroupModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * The key that GetDataByID looks beans up by.
     */
    @Override
    protected Long getId(MsgGroupBean bean) {
        return bean.get_id();
    }

    public String getMsgStringById(long id) {
        MsgGroupBean bean = GetDataByID(id);
        return bean == null ? null : bean.getText();
    }

    public String getMsgOtherStringById(long id) {
        MsgGroupBean bean = GetDataByID(id);
        return bean == null ? null : bean.getOther();
    }

    /**
     * A missing message counts as unread.
     */
    public boolean getHasReadById(long id) {
        MsgGroupBean bean = GetDataByID(id);
        return bean != null && bean.getHasread();
    }

    /**
     * The role that sent the message, or null (one's own message, or not stored).
     */
    public ShopUserBean getMsgSendUserById(long id) {
        MsgGroupBean bean = GetDataByID(id);
        // The result depends on what SQLdaoManager returns for the stored uid.
        return bean == null ? null : SQLdaoManager.queryShopUserById(bean.getUid());
    }

    public void update(MsgGroupBean bean) {
        Update(bean);
    }

    public void addMsgGroupBean(MsgGroupBean bean) {
        Addbean(bean);
    }
}
