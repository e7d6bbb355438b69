package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the maker's SDK bean: the WeChat app id and secret from the server config.
 */
public class Config {
    private String wxid;
    private String wxsecret;

    public String getWxid() {
        return wxid;
    }

    public String getWxsecret() {
        return wxsecret;
    }
}
