package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the maker's SDK bean: a plain reply (success flag, message, verification code key).
 */
public class ResultBean {
    private boolean issucc;
    private String msg;
    private String code;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}
