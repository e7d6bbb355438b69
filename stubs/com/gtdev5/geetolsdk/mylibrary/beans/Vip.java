package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the maker's SDK bean: the user's VIP state; isout means not VIP or expired.
 */
public class Vip {
    private boolean isout;
    private String time;

    public boolean isIsout() {
        return isout;
    }

    /** Expiry time of the VIP. */
    public String getTime() {
        return time;
    }
}
