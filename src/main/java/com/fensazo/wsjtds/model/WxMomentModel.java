package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.WxMomentBean;
import com.fensazo.wsjtds.util.SPUtil;

/**
 * Cache of the WeChat Moments posts (WxMomentBean rows). The feed's settings (own role, cover
 * image, unread-notice count and role) are kept in SPUtil.
 */
public class WxMomentModel extends AbstractModel<WxMomentBean> {
    private static WxMomentModel instance;

    private WxMomentModel(Context context) {
        this.context = context;
        dao = BaseApplication.getDaoInstant().getWxMomentBeanDao();
        initDatas();
    }

    public static WxMomentModel getInstance(Context context) {
        if (instance == null) {
            synchronized (WxMomentModel.class) {
                if (instance == null) {
                    instance = new WxMomentModel(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected Long getId(WxMomentBean bean) {
        return bean.get_id();
    }

    /**
     * The own role of the feed; -1 (no role) until one is set.
     */
    public Long getMy_uid() {
        return (Long) SPUtil.get(context, "wm_my_uid", -1L);
    }

    public void setMy_uid(Long uid) {
        SPUtil.put(context, "wm_my_uid", uid);
    }

    public String getWm_bg() {
        return (String) SPUtil.get(context, "wm_bg", "");
    }

    /**
     * The count of the unread notice; 0 hides it.
     */
    public int getWm_msg_notread() {
        return (int) SPUtil.get(context, "wm_msg_notread", 0);
    }

    public Long getNotread_uid() {
        return (Long) SPUtil.get(context, "wm_notread_uid", -1L);
    }

    public void setWm_bg(String path) {
        SPUtil.put(context, "wm_bg", path);
    }

    public void setWm_msg_notread(int count) {
        SPUtil.put(context, "wm_msg_notread", count);
    }

    public void setNotread_uid(Long uid) {
        SPUtil.put(context, "wm_notread_uid", uid);
    }
}
