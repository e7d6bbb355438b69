package com.fensazo.wsjtds.store;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.fensazo.wsjtds.constant.Constants;

/**
 * WeChat app id and secret, read from the server's cached config ("" when it has none), and the
 * folder for saved images.
 */
public class Key {
    /**
     * These are static finals, read once when Key is first used, so a config cached later does not
     * change them.
     */
    public static final String wxAPPID = wxid();

    public static final String wxAppSecret = Constants.getWXSecret();

    public static final String SAVE_PATH = Constants.SAVE_PATH;

    private static String wxid() {
        UpdateBean bean = DataSaveUtils.getInstance().getUpdate();
        if (bean == null || bean.getConfig() == null || bean.getConfig().getWxid() == null) {
            return "";
        }
        return bean.getConfig().getWxid();
    }
}
