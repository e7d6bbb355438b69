package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

/**
 * Stand-in for the maker's SDK bean: the server's config reply (VIP state, switches, ads, goods,
 * regions, links), read by Gson.
 */
public class UpdateBean {
    private boolean issucc;
    private Vip vip;
    private List<Swt> swt;
    private List<Ads> ads;
    private List<Gds> gds;
    private List<Region> region;
    private Config config;
    private Contract contract;
    private String share_url;
    private String ip;
    private String hpurl;

    public boolean getIssucc() {
        return issucc;
    }

    public Vip getVip() {
        return vip;
    }

    public List<Swt> getSwt() {
        return swt;
    }

    public List<Ads> getAds() {
        return ads;
    }

    /** The VIP goods on sale. */
    public List<Gds> getGds() {
        return gds;
    }

    public List<Region> getRegion() {
        return region;
    }

    public Config getConfig() {
        return config;
    }

    public Contract getContract() {
        return contract;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getIp() {
        return ip;
    }

    public String getHpurl() {
        return hpurl;
    }
}
