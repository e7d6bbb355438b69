package com.fensazo.wsjtds.bean;

/**
 * An activation-code package on sale: id (the good to order), na its name, ol its price and rk a
 * remark.
 */
public class CdkeyGoods {
    private int id;
    private String na;
    private double ol;
    /**
     * Starts empty rather than null for packages without a remark.
     */
    private String rk = "";

    public int getId() {
        return id;
    }

    public String getNa() {
        return na;
    }

    public double getOl() {
        return ol;
    }

    public String getRk() {
        return rk;
    }
}
