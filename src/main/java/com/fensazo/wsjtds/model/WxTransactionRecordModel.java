package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.bean.WxChangelistAdapterBean;
import com.fensazo.wsjtds.bean.WxPaylistAdapterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Month groups of the WeChat bill (transaction record) list. The code keeps no bill records of
 * their own: the records shown are the wallet's change records (WxChangeBean rows, through
 * WxChangeListModel), the WeChat transactions the app stores.
 */
public class WxTransactionRecordModel {
    private static WxTransactionRecordModel instance;
    private Context context;

    private WxTransactionRecordModel(Context context) {
        this.context = context;
    }

    public static WxTransactionRecordModel getInstance(Context context) {
        if (instance == null) {
            synchronized (WxTransactionRecordModel.class) {
                if (instance == null) {
                    instance = new WxTransactionRecordModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * Newest month first, each with its records and its income and spending totals.
     */
    public List<WxPaylistAdapterBean> getPreviewDatas() {
        List<WxPaylistAdapterBean> months = new ArrayList<>();
        for (WxChangelistAdapterBean month : WxChangeListModel.getInstance(context).getPreviewDatas()) {
            WxPaylistAdapterBean bean = new WxPaylistAdapterBean();
            bean.set_time(month.get_time());
            bean.set_add(month.get_add());
            bean.set_rdu(month.get_rdu());
            bean.set_datainfos(month.get_datainfos());
            months.add(bean);
        }
        return months;
    }
}
