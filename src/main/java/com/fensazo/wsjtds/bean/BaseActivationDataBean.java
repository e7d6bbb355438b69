package com.fensazo.wsjtds.bean;

/**
 * The server's answer to an activation-code list request: success, message and the data.
 */
public class BaseActivationDataBean<T> {
    /**
     * Read isIssucc before relying on data or msg.
     */
    private boolean issucc;
    private String msg;
    private T data;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
