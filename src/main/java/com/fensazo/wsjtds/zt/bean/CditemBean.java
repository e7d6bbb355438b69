package com.fensazo.wsjtds.zt.bean;

/**
 * One of the user's activation codes: cd is the code, st its state (1 usable, 2 used, else
 * expired).
 */
public class CditemBean {
    /**
     * Any value other than 1 or 2, including 0, counts as expired.
     */
    private int st;
    private String cd;

    public int getSt() {
        return st;
    }

    public String getCd() {
        return cd;
    }
}
