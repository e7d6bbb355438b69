package com.fensazo.wsjtds.zt.bean;

/**
 * The server's answer to a payment order: the Alipay order string (package_str), or for WeChat
 * the fields of its PayReq.
 */
public class DrpApliyBean {
    /**
     * Only plain fields with getters. Nothing here checks which payment fields are filled for the
     * chosen way.
     */
    private boolean issucc;
    private String msg;
    private String package_str;
    private String appid;
    private String partnerId;
    private String prepayid;
    private String nonce_str;
    /**
     * The field name keeps this spelling. Renaming it changes the name a field-name mapping reads.
     */
    private String timestramp;
    private String sign;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public String getPackage_str() {
        return package_str;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestramp() {
        return timestramp;
    }

    public String getSign() {
        return sign;
    }
}
