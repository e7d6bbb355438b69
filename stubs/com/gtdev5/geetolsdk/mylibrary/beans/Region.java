package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the maker's SDK bean: a region named by the server config.
 */
public class Region {
    private String name;

    public String getName() {
        return name;
    }
}
