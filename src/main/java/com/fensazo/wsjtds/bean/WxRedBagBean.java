package com.fensazo.wsjtds.bean;

/**
 * A red packet message of the WeChat chats, stored as JSON in the message text: its wish text.
 */
public class WxRedBagBean {
    private String bag_context;//祝福语

    /**
     * Only the wish text is kept in this bean.
     */
    public WxRedBagBean(String bag_context) {
        this.bag_context = bag_context;
    }

    public String getBag_context() {
        return bag_context;
    }
}
