package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the maker's SDK bean: the version-check reply.
 */
public class GetNewBean {
    private boolean hasnew;

    public boolean isHasnew() {
        return hasnew;
    }
}
