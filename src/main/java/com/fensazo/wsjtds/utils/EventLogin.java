package com.fensazo.wsjtds.utils;

/**
 * EventBus event posted when the user logs in (tel) or out (empty tel).
 */
public class EventLogin {
    /**
     * Final, so one subscriber cannot change the tel another then reads.
     */
    public final String tel;

    public EventLogin(String tel) {
        this.tel = tel;
    }
}
