package com.fensazo.wsjtds.messageevent;

import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

/**
 * EventBus message carrying the user's VIP state to the side menu.
 */
public class MessageVip {
    /**
     * Fixed once the message is built. Null is not checked.
     */
    private final Vip vip;

    public MessageVip(Vip vip) {
        this.vip = vip;
    }

    public Vip getVip() {
        return vip;
    }
}
