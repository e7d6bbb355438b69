package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the maker's SDK bean: the customer-service contact number.
 */
public class Contract {
    private String num;

    public String getNum() {
        return num;
    }
}
