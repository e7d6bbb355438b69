package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the maker's SDK bean: one VIP good (id, name, Alipay and WeChat prices, pay ways
 * such as "1,2" with 1 = WeChat and 2 = Alipay, value).
 */
public class Gds {
    private int id;
    private String name;
    private String price;
    private String xwprice;
    private String payway;
    private String value;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getXwprice() {
        return xwprice;
    }

    public String getPayway() {
        return payway;
    }

    public String getValue() {
        return value;
    }
}
