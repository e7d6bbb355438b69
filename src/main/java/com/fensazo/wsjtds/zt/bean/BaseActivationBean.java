package com.fensazo.wsjtds.zt.bean;

/**
 * The server's answer to an activation-code request: whether it succeeded and its message.
 */
public class BaseActivationBean {
    /**
     * Keeps Java's default false until set, so a missing value reads as failure.
     */
    private boolean issucc;
    private String msg;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }
}
