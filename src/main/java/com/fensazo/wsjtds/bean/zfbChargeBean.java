package com.fensazo.wsjtds.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One row of the Alipay balance detail: title, signed amount ("+x" or "-x"), time, the balance
 * shown with the row, and its icon (a mipmap id as a string, or a path).
 */
public class zfbChargeBean implements Serializable {
    /**
     * Serializable, so every field has to stay Serializable as well, which String and BigDecimal
     * are.
     */
    private String title;
    /**
     * The sign is part of the text, while totalPrice is a number.
     */
    private String price;
    private String time;
    private BigDecimal totalPrice;
    private String icon;

    public zfbChargeBean(String title, String price, String time, BigDecimal totalPrice, String icon) {
        this.title = title;
        this.price = price;
        this.time = time;
        this.totalPrice = totalPrice;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public String getIcon() {
        return icon;
    }
}
