/*
 * Each method builds a map of string form fields and posts it to a relative path through the
 * HttpUtils singleton, passing the caller's callback on unchanged. The two order requests share
 * their pid and pway fields through order().
 */
package com.fensazo.wsjtds.util;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.bean.CdkeyGoods;
import com.fensazo.wsjtds.zt.bean.BaseActivationBean;
import com.fensazo.wsjtds.zt.bean.CditemBean;
import com.fensazo.wsjtds.zt.bean.DrpApliyBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activation-code and order requests to the maker's server, sent through the SDK's HttpUtils
 * (which adds the signed-in user). payway: 1 WeChat, 2 Alipay.
 */
public class HttpsUtils {

    public static void postOrderDrp(int pid, int payway, String param, BaseCallback<DrpApliyBean> callback) {
        // order/drp takes the same map as order/cdkey plus one "param" field. A null param is put
        // as it is, since HashMap accepts null values.
        Map<String, String> params = order(pid, payway);
        params.put("param", param);
        HttpUtils.getInstance().post("order/drp", params, callback);
    }

    /**
     * T is the answer of the pay way: ApliyBean for Alipay, OdResultBean for WeChat.
     */
    public static <T> void postOrder(int pid, int payway, BaseCallback<T> callback) {
        // T is free, so the compiler does not check that the callback's bean matches payway, and
        // the caller has to pick the right one.
        HttpUtils.getInstance().post("order/cdkey", order(pid, payway), callback);
    }

    //激活码激活
    public static void cdkeyAct(String code, BaseCallback<BaseActivationBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        HttpUtils.getInstance().post("cdkey/act", params, callback);
    }

    //我的激活码列表
    public static void cdkeyCditem(int page, BaseCallback<BaseActivationDataBean<List<CditemBean>>> callback) {
        Map<String, String> params = new HashMap<>();
        // page is sent as a decimal string, like every value in these maps.
        params.put("page", String.valueOf(page));
        HttpUtils.getInstance().post("cdkey/cditem", params, callback);
    }

    //可购买的激活码套餐
    public static void cdkeyGoods(BaseCallback<BaseActivationDataBean<List<CdkeyGoods>>> callback) {
        // A fresh empty map, not null, is passed when the request has no fields.
        HttpUtils.getInstance().post("cdkey/goods", new HashMap<>(), callback);
    }

    private static Map<String, String> order(int pid, int payway) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", String.valueOf(pid));
        // The field the server receives is named pway, not payway.
        params.put("pway", String.valueOf(payway));
        return params;
    }
}
