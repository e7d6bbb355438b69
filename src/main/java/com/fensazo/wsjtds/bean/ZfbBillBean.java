/*
 * Persists each Alipay bill row as a greenDAO entity. Amount and time are kept as strings, so
 * grouping rows by month or summing them needs both parsed first. bill_type decides whether a row
 * adds to a month's income or to its spending.
 */
package com.fensazo.wsjtds.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One row of the Alipay bill list. time is "yyyy-MM-dd HH:mm"; bill_type 0 income, 1 neutral,
 * 2, 3 and 5 spending, 4 unsigned; uid is the Alipay role of the other party.
 */
@Entity
public class ZfbBillBean {

    @Id
    private Long _id;

    /**
     * Boxed key of the other party; null leaves the row without one.
     */
    private Long uid;
    private String icon;
    private String time;
    private String other_type;//账单分类
    private String deal_title;//账单说明
    private String deal_state;//交易状态
    /**
     * Text, not a number; summing needs Float.parseFloat, for example "12.50" becomes 12.5f. A
     * string that does not parse throws NumberFormatException.
     */
    private String charge;//金额
    /**
     * Using the class comment's codes, 0 counts toward income and 2, 3 and 5 toward spending. A
     * code of 1 belongs to neither total.
     */
    private int bill_type;

    /**
     * Nine arguments in field order; pass a null _id for a new row.
     */
    public ZfbBillBean(Long _id, Long uid, String icon, String time, String other_type,
            String deal_title, String deal_state, String charge, int bill_type) {
        this._id = _id;
        this.uid = uid;
        this.icon = icon;
        this.time = time;
        this.other_type = other_type;
        this.deal_title = deal_title;
        this.deal_state = deal_state;
        this.charge = charge;
        this.bill_type = bill_type;
    }

    public ZfbBillBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOther_type() {
        return other_type;
    }

    public void setOther_type(String other_type) {
        this.other_type = other_type;
    }

    public String getDeal_title() {
        return deal_title;
    }

    public void setDeal_title(String deal_title) {
        this.deal_title = deal_title;
    }

    public String getDeal_state() {
        return deal_state;
    }

    public void setDeal_state(String deal_state) {
        this.deal_state = deal_state;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public int getBill_type() {
        return bill_type;
    }

    public void setBill_type(int bill_type) {
        this.bill_type = bill_type;
    }
}
