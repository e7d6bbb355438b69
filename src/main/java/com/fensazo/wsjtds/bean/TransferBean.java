package com.fensazo.wsjtds.bean;

/**
 * A transfer message of the WeChat chats, stored as JSON in the message text: the amount and an
 * optional label that replaces the default one.
 */
public class TransferBean {
    /**
     * Kept as the typed text.
     */
    private String tran_change;//金额
    /**
     * When set, replaces the default transfer label.
     */
    private String tran_context;//自定义文字

    public TransferBean(String tran_change, String tran_context) {
        this.tran_change = tran_change;
        this.tran_context = tran_context;
    }

    public String getTran_change() {
        return tran_change;
    }

    public String getTran_context() {
        return tran_context;
    }
}
